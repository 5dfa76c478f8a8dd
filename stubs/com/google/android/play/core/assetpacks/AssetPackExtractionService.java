package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

// Stand-in for Play Core's asset-pack service: its fields come from the component.
public class AssetPackExtractionService extends Service {
  Context BmZAvKDZzyKRzOi8GCn;
  ZTTkwGYKbv xOpMWJPkE3g7ad7Hs0ot0;
  WoAQ4JQ5icy4YvmW6EkMtrCo VvufA6gaT1ZInPspdYJGQyGva3CU;

  @Override
  public void onCreate() {
    super.onCreate();
    new SbhnPACazwplm5pzqwABDbui4r(new yuPiO2mUCYnCyTSSc(this)).mrmNB15F79oeiqV8FtoMMOXdvKIas(this);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Gives null in this stub; Play Core's service returns its binder.
    return null;
  }
}

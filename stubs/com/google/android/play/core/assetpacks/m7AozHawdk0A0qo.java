package com.google.android.play.core.assetpacks;

// Play Core component stand-in.
interface m7AozHawdk0A0qo {
  void mrmNB15F79oeiqV8FtoMMOXdvKIas(AssetPackExtractionService service);
}

/*
 * Builds and holds the object graph behind the asset-pack extraction service. The constructor
 * turns one yuPiO2mUCYnCyTSSc into a set of xAwJy6pzJ1ptmPHpO providers, each made from the
 * providers it takes. The injection method then copies three results into an
 * AssetPackExtractionService. Construction order follows dependencies, because each provider
 * captures the fields it is given at the moment it is made. Two holders, xOpMWJPkE3g7ad7Hs0ot0 and
 * HY8bHK4qSPqmntc64c, start empty so that providers can take them before their own inputs exist,
 * and are filled near the end of the constructor.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The constructor is package-private, so only code in this package can create a graph; the one
 * overriding method fills a service from it.
 */
public final class SbhnPACazwplm5pzqwABDbui4r
    implements m7AozHawdk0A0qo {
  /**
   * Depends only on the Context provider; LRoF8Pzs5b3l6DO and iiJv3drYoZB4N take it as an input.
   */
  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<R3X7kPWaKLUZo1Fi7cFv>
      qcZmAGsKKuSHUh8P0aMxFCKs1AHO;

  /**
   * Root of the graph: most other providers reach the Context through this field, directly or
   * through the providers they take.
   */
  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<Context>
      lMZsoL1Od45zQy0moGtxwW;

  /**
   * Built from the Context and qcZmAGsKKuSHUh8P0aMxFCKs1AHO, and passed to many later providers;
   * the injection method also reads it directly for the service's VvufA6gaT1ZInPspdYJGQyGva3CU
   * field.
   */
  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<WoAQ4JQ5icy4YvmW6EkMtrCo>
      LRoF8Pzs5b3l6DO;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<ZTTkwGYKbv>
      bHrC2E8sHKPJEq2;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<EdL5rChtFyRowicIJ0sZny>
      CZnZGVpH77WqKpBZXBnUvVUmBVp;

  /**
   * Part of a dependency cycle: its filler tQBJKZ30S2d0nry takes iiJv3drYoZB4N, which takes
   * HY8bHK4qSPqmntc64c, whose filler kTEL4vTYvA2i takes this field again, so it cannot be built
   * directly.
   */
  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<cCsPFy2zsAePWyT5RnWdyinPON>
      xOpMWJPkE3g7ad7Hs0ot0;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<j9Zj2swUxfIFiCFtGmGse3PtmuM9S>
      yRj9ZH0EWGQN3tkI0bSbV;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<MCjw1mEdQnrUcAJTCjYxG>
      KgglPC0kHtXQV7c5WVhwMS6XZT2;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<com.google.android.play.core.splitinstall.JLOFkjOEyVOGegK75YZ7mfznjFNFY>
      XePOX8ZnSA3jK3;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<xHsSHqAwThW6>
      HY8bHK4qSPqmntc64c;

  /**
   * One of two Executor providers, built from B3gRptHs024d2QKfxrxlIWpKtj2f;
   * Y8TF3l8EECAFrepn7ILkUTq is a separate one from XeQJX2WbT6Et3mufwB2myGp, and kTEL4vTYvA2i takes
   * both in that order, so the two must not be swapped.
   */
  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<Executor> VvufA6gaT1ZInPspdYJGQyGva3CU;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<xatTG1Vmv1snc>
      MuQvSdvHIem0OabHX4Oa;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<xg9K5ioCBgWZgQFQwujuI>
      SP3hLAzVhCeSyaKcR95gLdyuj;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<Executor>
      Y8TF3l8EECAFrepn7ILkUTq;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<WDGA9C4ZhwI>
      TrogaI02KU6RPu;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<HIfYQ9hGYZ9qW40ql3J2lZ>
      cRFLM95MdcZavqW;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<MFOwyuHztsTDSvVgoLbH>
      ah39bBdunb9Eg0We11f8PED;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<AWpcAFhuzgmtg23KBpq4mBaOaErkq>
      JXr10jIvK2RYj0CMeRix45dPkt;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<bYiHsKIsO2rbQjIQTayJ>
      iiJv3drYoZB4N;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<Pzk6VmIrfUuxYD3pN1>
      ThUzNPpknCrKNxNJ;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<com.google.android.play.core.common.cYLXYiQGpgOitR0>
      jwUafHTHA6rEQQocbIr5rul;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<String>
      BmZAvKDZzyKRzOi8GCn;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<uWMUN29INiGTz1MaLFk0O>
      hl5YxW7VyAv7X51XUSM;

  /**
   * Kept after construction because the injection method passes it to JVNHqorroHM on every call
   * rather than going through a provider.
   */
  private final yuPiO2mUCYnCyTSSc mrmNB15F79oeiqV8FtoMMOXdvKIas;

  private com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<fWwKPhIJPc8GluD9jX>
      Oc9Q56Im8GtSpnZvm9gopJemeIP;

  /**
   * Each assignment reads only fields assigned above it. A field read before its assignment is
   * still null, and the new provider would keep that null, so moving a line above one of its
   * inputs breaks the graph with no compile error.
   */
  SbhnPACazwplm5pzqwABDbui4r(yuPiO2mUCYnCyTSSc build) {

    this.mrmNB15F79oeiqV8FtoMMOXdvKIas = build;

    // Unlike the other providers, this one is made straight from the module and is not passed
    // through the ApeoUvd8znXLx48iPyn8z8Y4WKeF wrapper.
    this.lMZsoL1Od45zQy0moGtxwW =
        new JVNHqorroHM(build);

    this.qcZmAGsKKuSHUh8P0aMxFCKs1AHO =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new cEdVKdlLQogxls0eSEfUeWrcuXJc(lMZsoL1Od45zQy0moGtxwW));

    this.LRoF8Pzs5b3l6DO =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new BZ1JOiZevrG(lMZsoL1Od45zQy0moGtxwW, qcZmAGsKKuSHUh8P0aMxFCKs1AHO));

    this.MuQvSdvHIem0OabHX4Oa =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(NZCD0I0rQJQK8b6N.mrmNB15F79oeiqV8FtoMMOXdvKIas);

    this.ah39bBdunb9Eg0We11f8PED =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new BEoNTmT7AMAP(lMZsoL1Od45zQy0moGtxwW, MuQvSdvHIem0OabHX4Oa));

    this.BmZAvKDZzyKRzOi8GCn =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new dKzetOZzrUdFKE(lMZsoL1Od45zQy0moGtxwW));

    // Created empty so that the providers below can capture it now; the akAwuLg1qbdE6nCBNLUMBBH
    // call after iiJv3drYoZB4N supplies the provider behind it.
    this.xOpMWJPkE3g7ad7Hs0ot0 =
        new com.google.android.play.core.internal.akAwuLg1qbdE6nCBNLUMBBH<cCsPFy2zsAePWyT5RnWdyinPON>();

    this.VvufA6gaT1ZInPspdYJGQyGva3CU =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(B3gRptHs024d2QKfxrxlIWpKtj2f.mrmNB15F79oeiqV8FtoMMOXdvKIas);

    this.KgglPC0kHtXQV7c5WVhwMS6XZT2 =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new jMZjsqn71KQuJnnV2O8lP(LRoF8Pzs5b3l6DO, xOpMWJPkE3g7ad7Hs0ot0, MuQvSdvHIem0OabHX4Oa, VvufA6gaT1ZInPspdYJGQyGva3CU));

    // Same empty-holder step for HY8bHK4qSPqmntc64c, which Oc9Q56Im8GtSpnZvm9gopJemeIP,
    // iiJv3drYoZB4N and bHrC2E8sHKPJEq2 take before it is filled.
    this.HY8bHK4qSPqmntc64c =
        new com.google.android.play.core.internal.akAwuLg1qbdE6nCBNLUMBBH<xHsSHqAwThW6>();

    this.Oc9Q56Im8GtSpnZvm9gopJemeIP =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new SwZyxAwXc5TkYADmycJZ4ngb63Qj0(LRoF8Pzs5b3l6DO, xOpMWJPkE3g7ad7Hs0ot0, HY8bHK4qSPqmntc64c, MuQvSdvHIem0OabHX4Oa));

    this.SP3hLAzVhCeSyaKcR95gLdyuj =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new MGymBduILxqmClCq(LRoF8Pzs5b3l6DO));

    this.JXr10jIvK2RYj0CMeRix45dPkt =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new irdbAAkjci3gErDaLN1wB3Gdi(LRoF8Pzs5b3l6DO));

    this.CZnZGVpH77WqKpBZXBnUvVUmBVp =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new jP9ao8cY4z0kU(LRoF8Pzs5b3l6DO, xOpMWJPkE3g7ad7Hs0ot0, KgglPC0kHtXQV7c5WVhwMS6XZT2, VvufA6gaT1ZInPspdYJGQyGva3CU, MuQvSdvHIem0OabHX4Oa));

    this.ThUzNPpknCrKNxNJ =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new v1au9nLmvHEBO1UXNa(LRoF8Pzs5b3l6DO, xOpMWJPkE3g7ad7Hs0ot0));

    this.TrogaI02KU6RPu =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new tYNJXqrMVWPxtG(xOpMWJPkE3g7ad7Hs0ot0));

    this.yRj9ZH0EWGQN3tkI0bSbV =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new v1hXiatWgTDEHIC7ZSq(KgglPC0kHtXQV7c5WVhwMS6XZT2, LRoF8Pzs5b3l6DO, TrogaI02KU6RPu));

    // Takes eight providers, among them Oc9Q56Im8GtSpnZvm9gopJemeIP, which still points at the
    // unfilled HY8bHK4qSPqmntc64c holder.
    this.hl5YxW7VyAv7X51XUSM =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new zZjZwnIkYuxaaa(KgglPC0kHtXQV7c5WVhwMS6XZT2, xOpMWJPkE3g7ad7Hs0ot0, Oc9Q56Im8GtSpnZvm9gopJemeIP, SP3hLAzVhCeSyaKcR95gLdyuj, JXr10jIvK2RYj0CMeRix45dPkt, CZnZGVpH77WqKpBZXBnUvVUmBVp, ThUzNPpknCrKNxNJ, yRj9ZH0EWGQN3tkI0bSbV));

    this.cRFLM95MdcZavqW =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(jZLc6F2O4hnYxVkHOt.mrmNB15F79oeiqV8FtoMMOXdvKIas);

    this.jwUafHTHA6rEQQocbIr5rul =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(com.google.android.play.core.common.vjFMu4rrSFDxGV3Nh8DCL8tMeluB.mrmNB15F79oeiqV8FtoMMOXdvKIas());

    this.Y8TF3l8EECAFrepn7ILkUTq =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(XeQJX2WbT6Et3mufwB2myGp.mrmNB15F79oeiqV8FtoMMOXdvKIas);

    // Fills HY8bHK4qSPqmntc64c with a kTEL4vTYvA2i provider. That provider needs
    // hl5YxW7VyAv7X51XUSM, cRFLM95MdcZavqW, jwUafHTHA6rEQQocbIr5rul and Y8TF3l8EECAFrepn7ILkUTq,
    // so this step has to come after all four are assigned.
    com.google.android.play.core.internal.akAwuLg1qbdE6nCBNLUMBBH.mrmNB15F79oeiqV8FtoMMOXdvKIas(HY8bHK4qSPqmntc64c, com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new kTEL4vTYvA2i(lMZsoL1Od45zQy0moGtxwW, KgglPC0kHtXQV7c5WVhwMS6XZT2, hl5YxW7VyAv7X51XUSM, xOpMWJPkE3g7ad7Hs0ot0, MuQvSdvHIem0OabHX4Oa, cRFLM95MdcZavqW, jwUafHTHA6rEQQocbIr5rul, VvufA6gaT1ZInPspdYJGQyGva3CU, Y8TF3l8EECAFrepn7ILkUTq)));

    this.iiJv3drYoZB4N =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new pSPlGe7e91OlwKWuQHp(BmZAvKDZzyKRzOi8GCn, HY8bHK4qSPqmntc64c, MuQvSdvHIem0OabHX4Oa, lMZsoL1Od45zQy0moGtxwW, qcZmAGsKKuSHUh8P0aMxFCKs1AHO, VvufA6gaT1ZInPspdYJGQyGva3CU));

    // Closes the cycle by filling xOpMWJPkE3g7ad7Hs0ot0 with a tQBJKZ30S2d0nry provider. It must
    // follow iiJv3drYoZB4N, which is one of that provider's inputs.
    com.google.android.play.core.internal.akAwuLg1qbdE6nCBNLUMBBH.mrmNB15F79oeiqV8FtoMMOXdvKIas(xOpMWJPkE3g7ad7Hs0ot0, com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new tQBJKZ30S2d0nry(lMZsoL1Od45zQy0moGtxwW, ah39bBdunb9Eg0We11f8PED, iiJv3drYoZB4N)));

    this.XePOX8ZnSA3jK3 =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(com.google.android.play.core.splitinstall.cYLXYiQGpgOitR0.mrmNB15F79oeiqV8FtoMMOXdvKIas(lMZsoL1Od45zQy0moGtxwW));

    // Takes both holders, which are filled by this point, plus the split-install provider from
    // XePOX8ZnSA3jK3; the injection method reads its value.
    this.bHrC2E8sHKPJEq2 =
        com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new KkbP0z1URqOeo5rTCu7zN7(LRoF8Pzs5b3l6DO, xOpMWJPkE3g7ad7Hs0ot0, HY8bHK4qSPqmntc64c, XePOX8ZnSA3jK3, KgglPC0kHtXQV7c5WVhwMS6XZT2, MuQvSdvHIem0OabHX4Oa, cRFLM95MdcZavqW, VvufA6gaT1ZInPspdYJGQyGva3CU));

    com.google.android.play.core.internal.ApeoUvd8znXLx48iPyn8z8Y4WKeF.mrmNB15F79oeiqV8FtoMMOXdvKIas(new OMiaPFbczlHm9d(bHrC2E8sHKPJEq2, lMZsoL1Od45zQy0moGtxwW));
  }


  @Override
  public final void mrmNB15F79oeiqV8FtoMMOXdvKIas(com.google.android.play.core.assetpacks.AssetPackExtractionService assetPackExtractionService) {

    assetPackExtractionService.BmZAvKDZzyKRzOi8GCn = JVNHqorroHM.lMZsoL1Od45zQy0moGtxwW(mrmNB15F79oeiqV8FtoMMOXdvKIas);

    // The value depends, through the KkbP0z1URqOeo5rTCu7zN7 provider, on both holders; that works
    // here because a finished constructor has already filled them.
    assetPackExtractionService.xOpMWJPkE3g7ad7Hs0ot0 = bHrC2E8sHKPJEq2.LRoF8Pzs5b3l6DO();

    assetPackExtractionService.VvufA6gaT1ZInPspdYJGQyGva3CU = LRoF8Pzs5b3l6DO.LRoF8Pzs5b3l6DO();
  }
}

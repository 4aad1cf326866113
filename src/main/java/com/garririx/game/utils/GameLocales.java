/*
 * Maps language tags and language codes onto the two locales the game supports, ru_RU and en_US;
 * toLangCode folds several languages into ru and sends all others to en.
 */
package com.garririx.game.utils;

import java.util.Locale;

/**
 * Language handling utils.
 */
public final class GameLocales {

  public static final String LANG_RU = "ru";
  public static final String LANG_EN = "en";

  private GameLocales() {}

  public static Locale fromLanguageTag(String lang) {
    if (lang == null || lang.isEmpty()) {
      return forLangCode(LANG_RU);
    }
    // Only the primary subtag is kept: "uk-UA" becomes "uk", then ru and ru_RU, while "pt-BR" ends
    // as en_US. A null or empty tag gives ru_RU, not the system language.
    int i = lang.indexOf('-');
    if (i > 0) {
      lang = lang.substring(0, i);
    }
    lang = toLangCode(lang.toLowerCase());
    return forLangCode(lang);
  }

  public static Locale forLangCode(String lang) {
    return LANG_RU.equals(lang) ? new Locale("ru", "RU")
        : new Locale("en", "US");
  }

  public static String toLangCode(String language) {
    switch (language) {
      case "ru":
      case "be":
      case "kk":
      case "ky":
      case "uk":
      case "uz":
      case "ce":
        return LANG_RU;
      default:
        return LANG_EN;
    }
  }

  public static String detectDefaultLang() {
    return toLangCode(Locale.getDefault().getLanguage());
  }


}

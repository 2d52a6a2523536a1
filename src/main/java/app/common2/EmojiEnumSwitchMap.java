/*
 * Builds a table, filled once when the class initializes, that maps each EmojiEnum ordinal to a
 * fixed int from 1 to 7, following the order emoji0 through emoji6.
 */
package app.common2;

import com.jalrezo.masterapp.enums.EmojiEnum;

/**
 * Maps each EmojiEnum constant's ordinal to its switch case index.
 */
public abstract class EmojiEnumSwitchMap {
  public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$EmojiEnum;

  static {
    // A new int array starts as all zeros, so ordinals not listed below read as 0.
    int[] is = new int[EmojiEnum.values().length];
    try {
      is[EmojiEnum.emoji0.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[EmojiEnum.emoji1.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      is[EmojiEnum.emoji2.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      is[EmojiEnum.emoji3.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      is[EmojiEnum.emoji4.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      is[EmojiEnum.emoji5.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      is[EmojiEnum.emoji6.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    // The field is set only after all seven guarded writes have run.
    $SwitchMap$com$jalrezo$masterapp$enums$EmojiEnum = is;
  }
}

/*
 * Builds a shared table that turns a UnitEnum ordinal into a fixed int from 1 to 71, so a unit can
 * be told apart by an int lookup. The static block runs once, when the class is first initialized.
 * It sizes an array to the enum's current constant count, writes one value for each listed
 * constant, and only then stores the array in the public final field. Each write is guarded on its
 * own, so a constant that is missing at runtime skips just its own slot.
 */
package app.common2;

import com.jalrezo.masterapp.enums.UnitEnum;

/**
 * Maps each UnitEnum constant's ordinal to its switch case index.
 */
public abstract class UnitEnumSwitchMap {
  public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$UnitEnum;

  static {
    // Sizing by values().length rather than by 71 ties the table to the enum actually loaded. If
    // the enum has more constants than are listed here, the extra slots stay 0, and 0 is never
    // used as a value below.
    int[] is = new int[UnitEnum.values().length];
    // Each entry sits in its own try. A NoSuchFieldError for one absent constant therefore leaves
    // only that slot at 0, and the remaining writes still run.
    try {
      // The slot is chosen by ordinal, not by the value. If none had ordinal 0 this writes is[0] =
      // 1, and if it had ordinal 5 it would write is[5] = 1.
      is[UnitEnum.none.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.brix.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      // Values rise by one in listing order, so brixByND, the third constant listed, maps to 3
      // wherever it is declared in UnitEnum.
      is[UnitEnum.brixByND.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.alcoholVolume.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.alcoholWeight.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.plato.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.platoByND.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.specificGravityBeerCoefficient.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.specificGravityCurrentTemperature.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      // density maps to 10, and changing this number changes what a lookup for density returns.
      is[UnitEnum.density.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.alcoholVolumeDma.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.refractiveIndex.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.baume.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.oechsle.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.kmw.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    // The three salinity units take 16, 17 and 18. They are consecutive like every group here,
    // since the table has no gaps between 1 and 71.
    try {
      is[UnitEnum.salinityPsu.ordinal()] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.salinityPpt.ordinal()] = 17;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.salinitySg2020.ordinal()] = 18;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.dissolvedSugar.ordinal()] = 19;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.alcoholVolumeAt15.ordinal()] = 20;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.proofUS.ordinal()] = 21;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.proofUK.ordinal()] = 22;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.babo.ordinal()] = 23;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.nihonshuDoSMV.ordinal()] = 24;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.specificGravity2020Wine.ordinal()] = 25;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.sg2020BeerByND.ordinal()] = 26;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.specificGravity204Beer.ordinal()] = 27;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.specificGravity1515Beer.ordinal()] = 28;
    } catch (NoSuchFieldError e) {}
    try {
      // Four freezing-point units take 29 through 32, each Fahrenheit variant placed right after
      // its base unit.
      is[UnitEnum.freezingPointEthyleneGlycol.ordinal()] = 29;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.freezingPointEthyleneGlycolFahrenheit.ordinal()] = 30;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.freezingPointPropyleneGlycol.ordinal()] = 31;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.freezingPointPropyleneGlycolFahrenheit.ordinal()] = 32;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.concentrationEthyleneGlycol.ordinal()] = 33;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.concentrationPropyleneGlycol.ordinal()] = 34;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.weightEthyleneGlycol.ordinal()] = 35;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.weightPropyleneGlycol.ordinal()] = 36;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.sucroseBaume.ordinal()] = 37;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.sucroseKMW.ordinal()] = 38;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.baboByND.ordinal()] = 39;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.sucroseOechsle.ordinal()] = 40;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.honeyMoisture.ordinal()] = 41;
    } catch (NoSuchFieldError e) {}
    try {
      // tds and tdsCustom get distinct values, 42 and 43, so a lookup can tell them apart.
      is[UnitEnum.tds.ordinal()] = 42;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.tdsCustom.ordinal()] = 43;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.cuttingOil.ordinal()] = 44;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.glucoseConcentration.ordinal()] = 45;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.fructoseConcentration.ordinal()] = 46;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.invertSugarConcentration.ordinal()] = 47;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.oechsleGER.ordinal()] = 48;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.refractiveIndexATC.ordinal()] = 49;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.salinitySG2020ByDensity.ordinal()] = 50;
    } catch (NoSuchFieldError e) {}
    try {
      // The twelve syrup units run from 51 to 62 in the order listed.
      is[UnitEnum.highFructoseCornSyrup42.ordinal()] = 51;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.highFructoseCornSyrup55.ordinal()] = 52;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.highFructoseCornSyrup90.ordinal()] = 53;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.highMaltoseCornSyrup42.ordinal()] = 54;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.highMaltoseCornSyrup50.ordinal()] = 55;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.cornSyrupAC28.ordinal()] = 56;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.cornSyrupAC42.ordinal()] = 57;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.cornSyrupAC55.ordinal()] = 58;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.cornSyrupDC32.ordinal()] = 59;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.cornSyrupDC63.ordinal()] = 60;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.cornSyrupDC70.ordinal()] = 61;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.cornSyrupDC95.ordinal()] = 62;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.potentialAlcoholBrix.ordinal()] = 63;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.potentialAlcoholOechsle.ordinal()] = 64;
    } catch (NoSuchFieldError e) {}
    try {
      // The four urine SG2020 units map to 65 through 68.
      is[UnitEnum.humanUrineSG2020.ordinal()] = 65;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.catUrineSG2020.ordinal()] = 66;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.dogUrineSG2020.ordinal()] = 67;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.largeMammalUrineSG2020.ordinal()] = 68;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.sodiumChloridePercentageWw.ordinal()] = 69;
    } catch (NoSuchFieldError e) {}
    try {
      is[UnitEnum.sodiumChlorideGramsPerLiter.ordinal()] = 70;
    } catch (NoSuchFieldError e) {}
    try {
      // calciumChloridePercentageWw takes 71, the highest value, so every entry in the table lies
      // in the range 0 to 71.
      is[UnitEnum.calciumChloridePercentageWw.ordinal()] = 71;
    } catch (NoSuchFieldError e) {}
    // Set only after all 71 guarded writes finish. Enum ordinals are unique, so no slot is written
    // twice.
    $SwitchMap$com$jalrezo$masterapp$enums$UnitEnum = is;
  }
}

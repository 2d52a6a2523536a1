package com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model;

public final class ReadingUnitModelKeysCopy {
    // Class name used as the lazy map key for the view model.
    public static String lazyClassKeyName = "com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model.f";
    /**
     * Never assigned here.
     */
    static ReadingsUnitViewModel keepFieldType;
}

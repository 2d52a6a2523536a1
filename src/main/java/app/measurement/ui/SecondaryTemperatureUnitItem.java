/*
 * Represents one temperature unit as a selectable settings entry. Its title comes from the unit's
 * resource id, and selection is its only mutable state. It never shows a description, navigation,
 * pro badge or more-options control.
 */
package app.measurement.ui;

import app.form.SettingsItem;
import com.jalrezo.masterapp.enums.TemperatureUnit;

public final class SecondaryTemperatureUnitItem implements SettingsItem {
    public final TemperatureUnit temperatureUnit;
    public boolean selected;

    public SecondaryTemperatureUnitItem(TemperatureUnit temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    @Override
    public String getId() {
        // Every instance returns this same id whatever its unit, so the id cannot tell two items
        // apart; selection is kept per instance instead.
        return "secondaryUnitTemperature";
    }

    @Override
    public int getLayoutFormTitleResId() {
        return this.temperatureUnit.getTemperatureUnitResId();
    }

    @Override
    public boolean getSelected() {
        return this.selected;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean asNavigation() {
        return false;
    }

    @Override
    public boolean sunsetPetCoffee() {
        return false;
    }

    @Override
    public boolean showProBadge() {
        return false;
    }

    @Override
    public boolean showMoreOption() {
        return false;
    }
}

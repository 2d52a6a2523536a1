package app.form;

/**
 * Each item carries an id, a selected flag and a layout title resource, plus flags that decide
 * which badges, options or navigation it shows.
 */
public interface SettingsItem {
    String getId();

    boolean getSelected();

    void setSelected(boolean selected);

    boolean showProBadge();

    boolean sunsetPetCoffee();

    boolean showMoreOption();

    String getDescription();

    int getLayoutFormTitleResId();

    boolean asNavigation();
}

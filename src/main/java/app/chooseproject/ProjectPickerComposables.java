package app.chooseproject;

import composition.ComposableLambda;

/**
 * Shared singletons wrapped once with fixed keys; each key must stay stable and distinct so
 * composition can tell the lambdas apart.
 */
public abstract class ProjectPickerComposables {
    public static final ComposableLambda projectPluralLabel;
    public static final ComposableLambda closeIconButton;
    public static final ComposableLambda scanBarcodeIcon;
    public static final ComposableLambda addIconButton;

    static {
        ProjectPluralLabel label = ProjectPluralLabel.INSTANCE;
        projectPluralLabel = new ComposableLambda(label, -2036633294, false);
        CloseIconButton close = CloseIconButton.INSTANCE;
        closeIconButton = new ComposableLambda(close, -1028117231, false);
        ScanBarcodeIcon scan = ScanBarcodeIcon.INSTANCE;
        scanBarcodeIcon = new ComposableLambda(scan, 801586341, false);
        AddIconButton add = AddIconButton.INSTANCE;
        addIconButton = new ComposableLambda(add, 57452256, false);
    }
}

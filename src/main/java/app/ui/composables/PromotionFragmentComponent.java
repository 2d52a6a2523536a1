package app.ui.composables;

/** Component type that the promotion dialog fragment's generated component must implement. */
public interface PromotionFragmentComponent {}

package app.ui.widgets;

public interface StringResProvider {
    Integer getStringResId();
}

package app.infosheet;

// Generated component type of InfoBottomSheetFragment (its Hilt base casts the component to it).
public interface InfoBottomSheetInjector {
}

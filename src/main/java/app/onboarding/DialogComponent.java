package app.onboarding;

/** Type the ABV calculation method dialog's Hilt component is cast to (nothing is injected into it). */
public interface DialogComponent {
}

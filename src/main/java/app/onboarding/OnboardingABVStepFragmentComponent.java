package app.onboarding;

/** Type the step fragment's Hilt component is cast to before injection. */
public interface OnboardingABVStepFragmentComponent {
}

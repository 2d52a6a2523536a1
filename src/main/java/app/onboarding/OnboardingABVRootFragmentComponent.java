package app.onboarding;

/** Type the onboarding root fragment's Hilt component is cast to before injection. */
public interface OnboardingABVRootFragmentComponent {
}

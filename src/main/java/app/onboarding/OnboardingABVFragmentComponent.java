package app.onboarding;

/** Type the onboarding fragment's Hilt component is cast to before injection. */
public interface OnboardingABVFragmentComponent {
}

package app.onboarding;

/** Type the measure fragment's Hilt component is cast to before injection. */
public interface DorroRixFragmentComponent {
}

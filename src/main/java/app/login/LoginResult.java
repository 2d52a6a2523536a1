package app.login;

import app.state2.UiState;

/**
 * Base for login outcomes; as a UiState it can be used wherever UI state is expected.
 */
public abstract class LoginResult implements UiState {
}

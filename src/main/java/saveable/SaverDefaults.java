/*
 * Holds the default saver, a TaggedHolder combining the default save and restore singletons, built
 * once when the class loads.
 */
package saveable;

import app.shared.TaggedHolder;

public abstract class SaverDefaults {
    public static final TaggedHolder DEFAULT;

    static {
        ComposableSingletons saveSingleton = ComposableSingletons.forDefaults;
        SettingsFlowAdapter restoreSingleton = SettingsFlowAdapter.forDefaults;
        TaggedHolder taggedHolder = new TaggedHolder(13, saveSingleton, restoreSingleton);
        DEFAULT = taggedHolder;
    }
}

package com.example.examplemod;

import net.fabricmc.loader.StandInLoader;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Loads the mod before any test class, and so any game class, is loaded. */
public class LoaderSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            StandInLoader.launch();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

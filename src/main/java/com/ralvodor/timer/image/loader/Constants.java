package com.ralvodor.timer.image.loader;

/**
 * Various constants used in this project.
 */
public final class Constants {

    private Constants() {
    }

    public static class Config {

        /**
         * Being static final, the value cannot be switched at runtime.
         */
        public static final boolean DEVELOPER_MODE = false;
    }
}

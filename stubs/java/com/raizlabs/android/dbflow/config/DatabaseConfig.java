// Stand-in for DBFlow 4's DatabaseConfig: the file name of one database and the notifier its
// writes are reported to.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.runtime.DirectModelNotifier;

public final class DatabaseConfig {
    final Class<?> databaseClass;
    final String databaseName;
    final DirectModelNotifier modelNotifier;

    private DatabaseConfig(Builder builder) {
        databaseClass = builder.databaseClass;
        databaseName = builder.databaseName;
        modelNotifier = builder.modelNotifier;
    }

    public static Builder builder(Class<?> databaseClass) {
        return new Builder(databaseClass);
    }

    public static final class Builder {
        private final Class<?> databaseClass;
        private String databaseName;
        private DirectModelNotifier modelNotifier = DirectModelNotifier.get();

        private Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        /**
         * The file is this name with ".db" added.
         */
        public Builder databaseName(String name) {
            databaseName = name;
            return this;
        }

        public Builder modelNotifier(DirectModelNotifier notifier) {
            modelNotifier = notifier;
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}

/*
 * Stand-in for io.realm.RealmConfiguration (see Realm): the in-memory store has no schema to
 * migrate, so the builder's settings change nothing.
 */
package io.realm;

public class RealmConfiguration {

    public static class Builder {

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}

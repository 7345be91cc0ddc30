/*
 * Stand-in for the ad library's settings store (not to be had): one "key=value" record a key in
 * a RecordStore, so that a value outlives a restart.
 */
package com.sm.adslib;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Configuration {

    private static final String STORE_NAME = "adslibConfig";

    /**
     * Answers "" for a key never set.
     */
    public static String Get(String key) throws RecordStoreException {
        RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
        try {
            int id = find(store, key);
            return id == 0 ? "" : new String(store.getRecord(id)).substring(key.length() + 1);
        } finally {
            store.closeRecordStore();
        }
    }

    public static void Set(String key, String value) throws RecordStoreException {
        RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
        try {
            byte[] record = (key + "=" + value).getBytes();
            int id = find(store, key);
            if (id == 0) {
                store.addRecord(record, 0, record.length);
            } else {
                store.setRecord(id, record, 0, record.length);
            }
        } finally {
            store.closeRecordStore();
        }
    }

    // the id of the key's record, or 0
    private static int find(RecordStore store, String key) throws RecordStoreException {
        for (int id = 1; id < store.getNextRecordID(); id++) {
            if (new String(store.getRecord(id)).startsWith(key + "=")) {
                return id;
            }
        }
        return 0;
    }
}

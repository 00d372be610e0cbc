/*
 * Enumerates exactly four maps, one per call, while index runs from 0 to 3. With kind 0, each map
 * holds the TagEntry items of TagTables.tagGroups[index] keyed by their key field; with any other
 * kind, each map is empty. index is public and starts at 0, so resetting it restarts the sequence.
 */
package app.util;

import java.util.Enumeration;
import java.util.HashMap;

public final class MapEnumeration implements Enumeration {
    public final int kind;

    public MapEnumeration(int i) {
        this.kind = i;
    }

    public int index;

    @Override
    public final boolean hasMoreElements() {
        boolean z = false;
        switch (this.kind) {
            case 0:
                int i = this.index;
                // Reading the static table makes sure the class is initialised first.
                TagEntry[] tags = TagTables.tags;
                // The bound is the constant 4, not the length of the tags table.
                if (i < 4) {
                    z = true;
                    break;
                }
                break;
            default:
                int i2 = this.index;
                TagEntry[] tags2 = TagTables.tags;
                if (i2 < 4) {
                    z = true;
                    break;
                }
                break;
        }
        return z;
    }

    @Override // java.util.Enumeration
    public final Object nextElement() {
        switch (this.kind) {
            case 0:
                HashMap hashMap = new HashMap();
                for (TagEntry tag : TagTables.tagGroups[this.index]) {
                    // A later entry with the same key replaces an earlier one in the map.
                    hashMap.put(tag.key, tag);
                }
                this.index++;
                return hashMap;
            default:
                this.index++;
                return new HashMap();
        }
    }
}

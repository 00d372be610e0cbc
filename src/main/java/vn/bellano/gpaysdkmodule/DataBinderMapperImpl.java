/*
 * Builds, once at class load, a fixed table from 185 sparse integer keys to the dense numbers 1
 * through 185, so that a caller can turn one of those keys into a small consecutive index with a
 * single lookup. The table is a public static field filled by a static initializer, and the JVM
 * runs that initializer before the field is first read, so callers need no setup call. Keys are
 * inserted in strictly ascending order and each value is one more than the one before, which keeps
 * the sorted store append-only while it is being filled.
 */
package vn.bellano.gpaysdkmodule;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Table that maps layout resource ids to binding layout ids.
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray keeps its keys in a sorted array and finds them by binary search, so a lookup
     * costs about eight comparisons for 185 entries. The initial capacity equals the number of
     * puts below, so filling the table never reallocates its backing arrays. A get for an absent
     * key returns 0 by default, and since every stored value is at least 1, a result of 0 always
     * means the key is not in the table.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(185);

    static {
        // Each put appends: every key is larger than all earlier ones, so the binary search inside
        // put lands at the end of the array and nothing shifts. Reordering these lines would give
        // the same mapping, only with elements shifting during construction. Example:
        // get(2131558428) returns 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558428, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558429, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558430, 3);
        // The keys skip from 2131558430 to 2131558434, so the three keys in between are absent:
        // get(2131558431) returns 0, while get(2131558434) returns 4. Values stay consecutive
        // across such gaps, so a value can't be found by subtracting one fixed base from the key.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558434, 4);
        // Another gap of four keys, after which the offset changes: 2131558438 maps to 5, and the
        // next two keys continue by one, ending with 2131558440 mapping to 7.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558438, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558439, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558440, 7);
        // The keys jump by 32 here. From this point a run of 72 consecutive keys maps to 8 through
        // 79, and within this run each value is the key minus 2131558464, for example 2131558543
        // minus 2131558464 gives 79.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558472, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558473, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558474, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558475, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558476, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558477, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558478, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558479, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558480, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558481, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558482, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558483, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558484, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558485, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558486, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558487, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558488, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558489, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558490, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558491, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558492, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558493, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558494, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558495, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558496, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558497, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558498, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558499, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558500, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558501, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558502, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558503, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558504, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558505, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558506, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558507, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558508, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558509, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558510, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558511, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558512, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558513, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558514, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558515, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558516, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558517, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558518, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558519, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558520, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558521, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558522, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558523, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558524, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558525, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558526, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558527, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558528, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558529, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558530, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558531, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558532, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558533, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558534, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558535, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558536, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558537, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558538, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558539, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558540, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558541, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558542, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558543, 79);
        // The key jumps by 75 from the previous entry. The run that starts here covers keys
        // 2131558618 to 2131558722 with values 80 to 184, and each value is the key minus
        // 2131558538, for example 2131558700 gives 162.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558618, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558619, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558620, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558621, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558622, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558623, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558624, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558625, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558626, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558627, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558628, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558629, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558630, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558631, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558632, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558633, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558634, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558635, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558636, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558637, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558638, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558639, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558640, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558641, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558642, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558643, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558644, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558645, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558646, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558647, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558648, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558649, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558650, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558651, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558652, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558653, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558654, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558655, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558656, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558657, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558658, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558659, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558660, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558661, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558662, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558663, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558664, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558665, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558666, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558667, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558668, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558669, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558670, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558671, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558672, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558673, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558674, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558675, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558676, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558677, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558678, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558679, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558680, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558681, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558682, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558683, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558684, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558685, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558686, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558687, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558688, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558689, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558690, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558691, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558692, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558693, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558694, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558695, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558696, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558697, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558698, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558699, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558700, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558701, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558702, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558703, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558704, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558705, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558706, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558707, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558708, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558709, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558710, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558711, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558712, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558713, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558714, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558715, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558716, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558717, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558718, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558719, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558720, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558721, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558722, 184);
        // This is the last and largest key, standing alone 88 above the previous one. It gets 185,
        // the highest value, which also equals the capacity given above. A further entry would
        // need a key above 2131558810 and the value 186 to keep the ascending, append-only
        // pattern, and it would push the table past its initial capacity so that its arrays grow.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558810, 185);
    }
}

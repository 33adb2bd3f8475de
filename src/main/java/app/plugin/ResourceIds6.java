/*
 * Supplies plain static data and no behaviour: 448 int fields written as hexadecimal literals,
 * each between 0x0 and 0x7e, and 44 int arrays whose entries are strictly ascending within each
 * array. Nothing here reads, checks or combines the values. Other code reaches them by field name,
 * so the class is storage only. All fields are set by the class's static initializer, in
 * declaration order, the first time any of them is touched. Because none is final, they stay
 * writable for the whole run. The private constructor and the final modifier leave static access
 * as the only way in.
 */
package app.plugin;

/**
 * Attribute id arrays and attribute index constants.
 */
public final class ResourceIds6 {
    /**
     * Every value field is a public static int that is not final, so it is not a compile-time
     * constant. Callers read the current field value at run time rather than a copy built into
     * their own class files. Any assignment anywhere in the program changes what every later
     * reader sees. The hex form is only notation: 0x60 here is the decimal 96, and 0x20 below is
     * 32.
     */
    public static int value1 = 0x60;
    public static int value2 = 0x20;
    public static int value3 = 0xd;
    public static int value4 = 0x1a;
    /**
     * value5 holds the same number as value4, 0x1a or 26, yet the two are separate variables.
     * Reassigning one leaves the other at 26, so equal initial values are not a link that survives
     * writes.
     */
    public static int value5 = 0x1a;
    public static int value6 = 0x59;
    public static int value7 = 0x2;
    public static int value8 = 0x14;
    public static int value9 = 0x2;
    public static int value10 = 0x6;
    public static int value11 = 0x3;
    public static int value12 = 0x5;
    public static int value13 = 0x2;
    public static int value14 = 0x1a;
    public static int value15 = 0x13;
    public static int value16 = 0x10;
    public static int value17 = 0x7;
    public static int value18 = 0xa;
    public static int value19 = 0x54;
    public static int value20 = 0xa;
    public static int value21 = 0x16;
    /**
     * value22 is the first field set to zero. Used as an array position, zero picks the first
     * element of every array below except table4. table4 has no elements, so any position read
     * from it throws ArrayIndexOutOfBoundsException.
     */
    public static int value22 = 0x0;
    public static int value23 = 0x61;
    public static int value24 = 0x1;
    public static int value25 = 0x6;
    public static int value26 = 0x66;
    public static int value27 = 0x41;
    public static int value28 = 0x7d;
    public static int value29 = 0x1;
    public static int value30 = 0x4;
    public static int value31 = 0xb;
    public static int value32 = 0x0;
    public static int value33 = 0x1;
    public static int value34 = 0x1b;
    public static int value35 = 0x2;
    /**
     * 0x5a works out as 5 × 16 + 10 = 90. The same place-value reading applies to every literal in
     * this run, so 0x1b just below is 27 and 0x5d is 93.
     */
    public static int value36 = 0x5a;
    public static int value37 = 0xd;
    public static int value38 = 0x5;
    public static int value39 = 0x5d;
    public static int value40 = 0xa;
    public static int value41 = 0x3;
    public static int value42 = 0x14;
    public static int value43 = 0x9;
    public static int value44 = 0x4;
    public static int value45 = 0x0;
    public static int value46 = 0x50;
    public static int value47 = 0xf;
    public static int value48 = 0x35;
    public static int value49 = 0x33;
    public static int value50 = 0x2;
    public static int value51 = 0x7a;
    public static int value52 = 0x2;
    public static int value53 = 0x4;
    public static int value54 = 0x2;
    public static int value55 = 0x0;
    public static int value56 = 0xc;
    public static int value57 = 0x1;
    public static int value58 = 0x11;
    public static int value59 = 0x1;
    public static int value60 = 0x4;
    public static int value61 = 0x1;
    public static int value62 = 0x3;
    public static int value63 = 0x3;
    public static int value64 = 0x7;
    public static int value65 = 0x1c;
    public static int value66 = 0x5;
    public static int value67 = 0x2e;
    public static int value68 = 0x10;
    public static int value69 = 0x7c;
    public static int value70 = 0x12;
    public static int value71 = 0xd;
    public static int value72 = 0x1;
    public static int value73 = 0x7;
    public static int value74 = 0x4b;
    public static int value75 = 0x34;
    public static int value76 = 0x1c;
    public static int value77 = 0x67;
    public static int value78 = 0xe;
    public static int value79 = 0x2b;
    public static int value80 = 0x1;
    public static int value81 = 0x2;
    public static int value82 = 0x63;
    public static int value83 = 0x3;
    public static int value84 = 0x8;
    public static int value85 = 0x2;
    public static int value86 = 0x19;
    public static int value87 = 0x2;
    public static int value88 = 0x0;
    public static int value89 = 0x1;
    public static int value90 = 0x3;
    public static int value91 = 0x40;
    public static int value92 = 0x13;
    public static int value93 = 0x9;
    public static int value94 = 0xa;
    public static int value95 = 0x6;
    public static int value96 = 0x14;
    public static int value97 = 0x8;
    public static int value98 = 0x5e;
    public static int value99 = 0x2;
    public static int value100 = 0x3;
    public static int value101 = 0x0;
    public static int value102 = 0x5f;
    public static int value103 = 0xb;
    public static int value104 = 0x4;
    public static int value105 = 0xb;
    public static int value106 = 0x0;
    public static int value107 = 0x11;
    public static int value108 = 0x7;
    public static int value109 = 0x70;
    public static int value110 = 0x1;
    public static int value111 = 0x1;
    /**
     * value112 and value113 are both zero, and zero recurs in many later fields such as value118,
     * value119 and value124. Each is still its own variable with its own storage.
     */
    public static int value112 = 0x0;
    public static int value113 = 0x0;
    public static int value114 = 0x1e;
    public static int value115 = 0x16;
    public static int value116 = 0x4;
    public static int value117 = 0x2;
    public static int value118 = 0x0;
    public static int value119 = 0x0;
    public static int value120 = 0x2;
    public static int value121 = 0x55;
    public static int value122 = 0x3;
    public static int value123 = 0x3;
    public static int value124 = 0x0;
    public static int value125 = 0x3;
    public static int value126 = 0xc;
    public static int value127 = 0x5;
    public static int value128 = 0x7;
    public static int value129 = 0x12;
    public static int value130 = 0x6d;
    public static int value131 = 0x6;
    public static int value132 = 0x6;
    public static int value133 = 0x4;
    public static int value134 = 0x3b;
    public static int value135 = 0x18;
    public static int value136 = 0x15;
    public static int value137 = 0x2;
    public static int value138 = 0x6;
    public static int value139 = 0x7;
    public static int value140 = 0x12;
    public static int value141 = 0x6;
    public static int value142 = 0x2a;
    public static int value143 = 0x18;
    public static int value144 = 0x4;
    public static int value145 = 0x74;
    public static int value146 = 0x1;
    public static int value147 = 0x6;
    public static int value148 = 0x2;
    public static int value149 = 0x5;
    public static int value150 = 0x4;
    public static int value151 = 0x0;
    public static int value152 = 0x2;
    public static int value153 = 0x3;
    public static int value154 = 0x13;
    public static int value155 = 0x8;
    public static int value156 = 0x2;
    public static int value157 = 0x13;
    public static int value158 = 0x0;
    public static int value159 = 0x0;
    public static int value160 = 0x39;
    public static int value161 = 0xf;
    public static int value162 = 0x5;
    public static int value163 = 0x1a;
    public static int value164 = 0x1;
    public static int value165 = 0x10;
    public static int value166 = 0xc;
    public static int value167 = 0x2;
    public static int value168 = 0xb;
    public static int value169 = 0x9;
    public static int value170 = 0x2;
    public static int value171 = 0xc;
    public static int value172 = 0x0;
    public static int value173 = 0x6b;
    public static int value174 = 0x6;
    public static int value175 = 0x0;
    public static int value176 = 0x4;
    public static int value177 = 0x64;
    public static int value178 = 0x11;
    public static int value179 = 0x7;
    public static int value180 = 0x10;
    public static int value181 = 0xd;
    public static int value182 = 0x1;
    public static int value183 = 0x30;
    public static int value184 = 0x13;
    public static int value185 = 0x2;
    public static int value186 = 0x22;
    public static int value187 = 0xc;
    public static int value188 = 0x5;
    public static int value189 = 0x0;
    public static int value190 = 0x3;
    public static int value191 = 0x1;
    public static int value192 = 0x4;
    public static int value193 = 0x3;
    public static int value194 = 0x51;
    public static int value195 = 0x4;
    public static int value196 = 0xb;
    public static int value197 = 0x0;
    public static int value198 = 0x1;
    public static int value199 = 0x73;
    public static int value200 = 0x36;
    public static int value201 = 0x2;
    public static int value202 = 0x5;
    public static int value203 = 0x8;
    public static int value204 = 0x68;
    public static int value205 = 0x14;
    public static int value206 = 0xf;
    public static int value207 = 0x65;
    public static int value208 = 0x58;
    public static int value209 = 0x24;
    public static int value210 = 0x0;
    public static int value211 = 0x3;
    public static int value212 = 0x3;
    public static int value213 = 0x5;
    public static int value214 = 0x5;
    public static int value215 = 0x0;
    public static int value216 = 0x12;
    public static int value217 = 0x42;
    public static int value218 = 0x46;
    public static int value219 = 0x11;
    public static int value220 = 0x78;
    public static int value221 = 0x75;
    public static int value222 = 0x0;
    public static int value223 = 0x9;
    public static int value224 = 0x62;
    public static int value225 = 0x7;
    public static int value226 = 0x1b;
    public static int value227 = 0x38;
    public static int value228 = 0x12;
    public static int value229 = 0x14;
    public static int value230 = 0x5;
    public static int value231 = 0x1c;
    public static int value232 = 0x0;
    public static int value233 = 0x71;
    /**
     * value234 holds 0x7e, which is 126, the largest number among these fields. No field is
     * negative, so every one lies in the range 0 to 126. Many of them exceed the last position of
     * the shorter arrays below; for example, table1's last position is 28.
     */
    public static int value234 = 0x7e;
    public static int value235 = 0xf;
    public static int value236 = 0x0;
    public static int value237 = 0x29;
    public static int value238 = 0x5;
    public static int value239 = 0x0;
    public static int value240 = 0x3f;
    public static int value241 = 0x0;
    public static int value242 = 0x1;
    public static int value243 = 0x1;
    public static int value244 = 0x3;
    public static int value245 = 0x4;
    public static int value246 = 0x1d;
    public static int value247 = 0x8;
    public static int value248 = 0x10;
    public static int value249 = 0x4e;
    public static int value250 = 0x1;
    public static int value251 = 0x6;
    public static int value252 = 0x1;
    public static int value253 = 0xe;
    public static int value254 = 0x1b;
    public static int value255 = 0x15;
    public static int value256 = 0xf;
    public static int value257 = 0xa;
    public static int value258 = 0x0;
    public static int value259 = 0xe;
    public static int value260 = 0x76;
    public static int value261 = 0x2;
    public static int value262 = 0xf;
    public static int value263 = 0x0;
    public static int value264 = 0x47;
    public static int value265 = 0x4a;
    public static int value266 = 0xd;
    public static int value267 = 0x4;
    public static int value268 = 0x3;
    public static int value269 = 0x15;
    public static int value270 = 0x1;
    public static int value271 = 0x0;
    public static int value272 = 0x3;
    public static int value273 = 0x0;
    public static int value274 = 0x2d;
    public static int value275 = 0x6a;
    public static int value276 = 0x0;
    public static int value277 = 0xb;
    public static int value278 = 0x12;
    public static int value279 = 0x4d;
    public static int value280 = 0x45;
    public static int value281 = 0x6e;
    public static int value282 = 0x1;
    public static int value283 = 0x0;
    public static int value284 = 0x2;
    public static int value285 = 0x8;
    public static int value286 = 0x8;
    public static int value287 = 0x0;
    public static int value288 = 0x2c;
    public static int value289 = 0x3d;
    public static int value290 = 0x17;
    public static int value291 = 0x1;
    public static int value292 = 0x9;
    public static int value293 = 0x4;
    public static int value294 = 0x6;
    public static int value295 = 0x2;
    public static int value296 = 0x3a;
    public static int value297 = 0x17;
    public static int value298 = 0x6;
    public static int value299 = 0x3;
    public static int value300 = 0x1;
    public static int value301 = 0x9;
    public static int value302 = 0x3;
    public static int value303 = 0x7b;
    public static int value304 = 0x2;
    public static int value305 = 0x6;
    public static int value306 = 0x19;
    public static int value307 = 0x4;
    public static int value308 = 0x10;
    public static int value309 = 0x28;
    public static int value310 = 0x37;
    public static int value311 = 0x1;
    public static int value312 = 0x1;
    public static int value313 = 0x8;
    public static int value314 = 0x23;
    public static int value315 = 0x19;
    public static int value316 = 0x17;
    public static int value317 = 0x4;
    public static int value318 = 0x8;
    public static int value319 = 0x1;
    public static int value320 = 0x0;
    public static int value321 = 0x8;
    public static int value322 = 0x16;
    public static int value323 = 0x0;
    public static int value324 = 0x27;
    public static int value325 = 0x4f;
    public static int value326 = 0x2;
    public static int value327 = 0x2;
    public static int value328 = 0xf;
    public static int value329 = 0x4;
    public static int value330 = 0x19;
    public static int value331 = 0xb;
    public static int value332 = 0x8;
    public static int value333 = 0x7;
    public static int value334 = 0x0;
    public static int value335 = 0x0;
    public static int value336 = 0x52;
    public static int value337 = 0x1;
    public static int value338 = 0x6;
    public static int value339 = 0x5;
    public static int value340 = 0x15;
    public static int value341 = 0x26;
    public static int value342 = 0x69;
    public static int value343 = 0x0;
    public static int value344 = 0x5;
    public static int value345 = 0x1f;
    public static int value346 = 0x5;
    public static int value347 = 0x4c;
    public static int value348 = 0x1;
    public static int value349 = 0x1;
    public static int value350 = 0x4;
    public static int value351 = 0x16;
    public static int value352 = 0xa;
    public static int value353 = 0x3e;
    public static int value354 = 0x2;
    public static int value355 = 0x77;
    public static int value356 = 0x2;
    public static int value357 = 0x48;
    public static int value358 = 0x5;
    public static int value359 = 0x6f;
    public static int value360 = 0x7;
    public static int value361 = 0x0;
    public static int value362 = 0x6c;
    public static int value363 = 0x1;
    public static int value364 = 0x11;
    public static int value365 = 0x13;
    public static int value366 = 0x8;
    public static int value367 = 0x3;
    public static int value368 = 0x7;
    public static int value369 = 0x7;
    public static int value370 = 0xc;
    public static int value371 = 0x3;
    public static int value372 = 0x6;
    public static int value373 = 0x18;
    public static int value374 = 0x2;
    public static int value375 = 0x1;
    public static int value376 = 0xc;
    public static int value377 = 0x1;
    public static int value378 = 0xb;
    public static int value379 = 0x5;
    public static int value380 = 0x4;
    public static int value381 = 0x3;
    public static int value382 = 0x4;
    public static int value383 = 0xc;
    public static int value384 = 0x6;
    public static int value385 = 0x79;
    public static int value386 = 0x16;
    public static int value387 = 0x7;
    public static int value388 = 0x44;
    public static int value389 = 0x57;
    public static int value390 = 0x5;
    public static int value391 = 0x0;
    public static int value392 = 0xa;
    public static int value393 = 0x0;
    public static int value394 = 0xa;
    public static int value395 = 0x2;
    public static int value396 = 0x1;
    public static int value397 = 0x1;
    public static int value398 = 0x1;
    public static int value399 = 0xd;
    public static int value400 = 0x1;
    public static int value401 = 0x3;
    public static int value402 = 0x2f;
    public static int value403 = 0x56;
    public static int value404 = 0x1b;
    public static int value405 = 0x3;
    public static int value406 = 0x25;
    public static int value407 = 0x53;
    public static int value408 = 0xe;
    public static int value409 = 0x3;
    public static int value410 = 0x17;
    public static int value411 = 0x11;
    /**
     * value412 holds 0x1d, 29, the same as value246. Equal numbers under different names therefore
     * occur among the larger values too, not only among the small ones.
     */
    public static int value412 = 0x1d;
    public static int value413 = 0xe;
    public static int value414 = 0x5;
    public static int value415 = 0x3;
    public static int value416 = 0x5c;
    public static int value417 = 0x21;
    public static int value418 = 0x43;
    public static int value419 = 0x1;
    public static int value420 = 0x9;
    public static int value421 = 0x32;
    public static int value422 = 0xd;
    public static int value423 = 0x9;
    public static int value424 = 0xe;
    public static int value425 = 0xe;
    public static int value426 = 0x18;
    public static int value427 = 0xd;
    public static int value428 = 0x1c;
    public static int value429 = 0xb;
    public static int value430 = 0x7;
    public static int value431 = 0x15;
    public static int value432 = 0x3c;
    public static int value433 = 0x5b;
    public static int value434 = 0x0;
    public static int value435 = 0x14;
    public static int value436 = 0x31;
    public static int value437 = 0x49;
    public static int value438 = 0x9;
    public static int value439 = 0x0;
    public static int value440 = 0x4;
    public static int value441 = 0x15;
    public static int value442 = 0x72;
    public static int value443 = 0x2;
    public static int value444 = 0xa;
    public static int value445 = 0x3;
    public static int value446 = 0x5;
    public static int value447 = 0x4;
    /**
     * value448 is the last of the hex fields. The names run from value1 to value448 without gaps,
     * but the numbering says nothing about the values, which rise and fall in no order.
     */
    public static int value448 = 0x9;
    /**
     * table1 holds 29 entries, strictly ascending like every array in this class. A given number
     * therefore appears at most once per array, and java.util.Arrays.binarySearch gives correct
     * results on it. Its first two entries, 2130968647 and 2130968654, also open table5, so one
     * number can sit in several arrays.
     */
    public static int[] table1 = {2130968647, 2130968654, 2130968655, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968939, 2130968958, 2130968959, 2130968991, 2130969120, 2130969128, 2130969134, 2130969135, 2130969139, 2130969158, 2130969181, 2130969306, 2130969437, 2130969487, 2130969495, 2130969496, 2130969620, 2130969624, 2130969760, 2130969774};
    /**
     * table2 and table3 each hold a single entry, so position 0 is their only valid one. table2's
     * entry, 16842931, is also the first entry of table27.
     */
    public static int[] table2 = {16842931};
    public static int[] table3 = {16843071};
    /**
     * table4 is empty: its length is 0, a loop over it runs no iterations, and reading any
     * position, even 0, throws ArrayIndexOutOfBoundsException. It is still a non-null array
     * object, so reading its length is allowed.
     */
    public static int[] table4 = {};
    public static int[] table5 = {2130968647, 2130968654, 2130968808, 2130969120, 2130969624, 2130969774};
    public static int[] table6 = {2130969018, 2130969165};
    public static int[] table7 = {16842994, 2130968722, 2130968725, 2130969295, 2130969296, 2130969433, 2130969562, 2130969570};
    /**
     * table8 and table37 list the same six numbers in the same order but come from separate
     * initializers, so they are two distinct array objects. Writing an element of one leaves the
     * other unchanged. Comparing them with == gives false, while java.util.Arrays.equals gives
     * true.
     */
    public static int[] table8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] table9 = {16842960, 16843161};
    /**
     * table10 starts with 16843161, which is also the second entry of table9 and the only entry of
     * table38. The same number is therefore read from position 0 in table10 and table38, but from
     * position 1 in table9.
     */
    public static int[] table10 = {16843161, 16843849, 16843850, 16843851};
    public static int[] table11 = {16843033, 2130969589, 2130969757, 2130969758};
    public static int[] table12 = {16843074, 2130969751, 2130969752, 2130969753};
    public static int[] table13 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * table14 and table40 both end with 2130969666 and 2130969721. table14 has 22 entries and
     * table40 has 16, so those shared numbers sit at positions 20 and 21 in table14, but at 14 and
     * 15 in table40.
     */
    public static int[] table14 = {16842804, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968971, 2130968972, 2130968973, 2130968974, 2130968976, 2130968977, 2130968978, 2130968979, 2130968995, 2130969051, 2130969087, 2130969096, 2130969209, 2130969288, 2130969666, 2130969721};
    /**
     * table15 is the largest array, with 127 entries: two below 16843000 followed by 125 above
     * 2130968000, still in one ascending run. Its valid positions run from 0 to 126, so every hex
     * field above, whose largest value is 0x7e, stays within its bounds.
     */
    public static int[] table15 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968617, 2130968618, 2130968619, 2130968620, 2130968638, 2130968695, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968727, 2130968728, 2130968755, 2130968766, 2130968821, 2130968822, 2130968823, 2130968825, 2130968826, 2130968827, 2130968828, 2130968853, 2130968855, 2130968877, 2130968908, 2130968955, 2130968956, 2130968957, 2130968961, 2130968966, 2130968984, 2130968985, 2130968988, 2130968989, 2130968990, 2130969134, 2130969152, 2130969291, 2130969292, 2130969293, 2130969294, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969464, 2130969465, 2130969466, 2130969486, 2130969488, 2130969503, 2130969505, 2130969506, 2130969507, 2130969534, 2130969535, 2130969536, 2130969537, 2130969580, 2130969581, 2130969631, 2130969689, 2130969691, 2130969692, 2130969693, 2130969695, 2130969696, 2130969697, 2130969698, 2130969709, 2130969710, 2130969777, 2130969778, 2130969780, 2130969781, 2130969819, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842};
    public static int[] table16 = {2130968621};
    public static int[] table17 = {16843173, 16843551, 16844359, 2130968622, 2130969204};
    public static int[] table18 = {16843015, 2130968719, 2130968729, 2130968730};
    public static int[] table19 = {2130968633, 2130968634, 2130968675, 2130968820, 2130968975, 2130969102, 2130969579, 2130969732};
    public static int[] table20 = {2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094};
    public static int[] table21 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969086, 2130969095, 2130969096, 2130969097, 2130969811};
    /**
     * table23 is table22 with its middle entry 16842960 removed. As a result, 16842961 moves from
     * position 2 in table22 to position 1 in table23, and a position taken from one array does not
     * carry over to the other.
     */
    public static int[] table22 = {16842755, 16842960, 16842961};
    public static int[] table23 = {16842755, 16842961};
    public static int[] table24 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] table25 = {16843173, 16844052};
    public static int[] table26 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968959, 2130968964, 2130969371, 2130969557};
    public static int[] table27 = {16842931, 16842996, 16842997, 16843137};
    public static int[] table28 = {16843436, 16843437};
    /**
     * Five of table29's six entries also appear in table30, but at shifted positions because of
     * the extra entries around them. For example, 16842766 is at position 0 here but at position 1
     * in table30, and 16842960 moves from 1 to 2.
     */
    public static int[] table29 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] table30 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968623, 2130968892, 2130969145, 2130969146, 2130969444, 2130969555, 2130969783};
    public static int[] table31 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969493, 2130969614};
    public static int[] table32 = {16843126, 16843465, 2130969453};
    public static int[] table33 = {2130969600};
    public static int[] table34 = {2130969455, 2130969462};
    public static int[] table35 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968626, 2130968627, 2130968639, 2130968646, 2130968656, 2130968801, 2130968882, 2130968949, 2130969104, 2130969119, 2130969127, 2130969147, 2130969211, 2130969500, 2130969501, 2130969531, 2130969532, 2130969533, 2130969619, 2130969628, 2130969814, 2130969825};
    public static int[] table36 = {16842930, 16843126, 16843131, 16843362, 2130969487};
    public static int[] table37 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] table38 = {16843161};
    public static int[] table39 = {16843044, 16843045, 16843074, 2130969561, 2130969583, 2130969629, 2130969630, 2130969632, 2130969743, 2130969744, 2130969745, 2130969788, 2130969800, 2130969801};
    public static int[] table40 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969087, 2130969096, 2130969666, 2130969721};
    /**
     * table41 has 30 entries and contains the run 2130968893 to 2130968898 that also appears in
     * table1. That run fills positions 5 to 10 here, but positions 3 to 8 in table1.
     */
    public static int[] table41 = {16842927, 16843072, 2130968720, 2130968809, 2130968810, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130969306, 2130969308, 2130969363, 2130969372, 2130969434, 2130969435, 2130969487, 2130969620, 2130969622, 2130969623, 2130969760, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969771, 2130969772};
    public static int[] table42 = {16842752, 16842970, 2130969457, 2130969460, 2130969731};
    public static int[] table43 = {16842964, 2130968656, 2130968657};
    /**
     * table44 is the last array. Like the others it is public, static and not final, so any code
     * can replace the reference or any single element. Java has no way to make array elements
     * read-only.
     */
    public static int[] table44 = {16842960, 16842994, 16842995};

    /**
     * The private constructor and the final class together mean no instance or subclass can exist.
     * Every member is static and is reached through the class name.
     */
    private ResourceIds6() {
    }
}

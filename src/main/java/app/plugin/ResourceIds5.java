/*
 * Holds public static int fields, each named after the integer it is set to, so code can refer to
 * these numbers by field name.
 */
package app.plugin;

public final class ResourceIds5 {
    /**
     * The fields are not final, so any code can reassign one at runtime, and every later reader
     * then sees the new value rather than the number in the field's name.
     */
    public static int res2131165276 = 2131165276;
    public static int res2131165225 = 2131165225;
    public static int res2131165206 = 2131165206;
    public static int res2131165208 = 2131165208;
    public static int res2131165261 = 2131165261;
    public static int res2131165264 = 2131165264;
    public static int res2131165205 = 2131165205;
    public static int res2131165250 = 2131165250;
    public static int res2131165230 = 2131165230;
    public static int res2131165248 = 2131165248;
    public static int res2131165278 = 2131165278;
    public static int res2131165342 = 2131165342;
    public static int res2131165982 = 2131165982;
    public static int res2131165343 = 2131165343;
    public static int res2131165330 = 2131165330;
    public static int res2131165338 = 2131165338;
    public static int res2131165339 = 2131165339;
    public static int res2131165199 = 2131165199;
    public static int res2131165233 = 2131165233;
    public static int res2131165263 = 2131165263;
    public static int res2131165340 = 2131165340;
    public static int res2131165220 = 2131165220;
    public static int res2131165200 = 2131165200;
    public static int res2131165999 = 2131165999;
    public static int res2131165977 = 2131165977;
    public static int res2131165255 = 2131165255;
    public static int res2131165221 = 2131165221;
    public static int res2131165238 = 2131165238;
    public static int res2131166003 = 2131166003;
    public static int res2131165986 = 2131165986;
    public static int res2131165231 = 2131165231;
    public static int res2131165257 = 2131165257;
    public static int res2131165247 = 2131165247;
    public static int res2131165209 = 2131165209;
    public static int res2131165985 = 2131165985;
    public static int res2131165229 = 2131165229;
    public static int res2131165214 = 2131165214;
    public static int res2131165979 = 2131165979;
    public static int res2131165275 = 2131165275;
    public static int res2131165249 = 2131165249;
    public static int res2131165239 = 2131165239;
    public static int res2131165252 = 2131165252;
    public static int res2131166002 = 2131166002;
    public static int res2131165251 = 2131165251;
    public static int res2131165279 = 2131165279;
    public static int res2131165198 = 2131165198;
    public static int res2131165277 = 2131165277;
    public static int res2131165195 = 2131165195;
    public static int res2131165253 = 2131165253;
    public static int res2131165232 = 2131165232;
    public static int res2131165188 = 2131165188;
    public static int res2131165227 = 2131165227;
    public static int res2131165244 = 2131165244;
    public static int res2131165204 = 2131165204;
    public static int res2131165223 = 2131165223;
    public static int res2131165192 = 2131165192;
    public static int res2131165237 = 2131165237;
    public static int res2131165280 = 2131165280;
    public static int res2131165235 = 2131165235;
    public static int res2131165976 = 2131165976;
    public static int res2131165245 = 2131165245;
    public static int res2131165202 = 2131165202;
    public static int res2131165236 = 2131165236;
    public static int res2131165331 = 2131165331;
    public static int res2131165259 = 2131165259;
    public static int res2131165980 = 2131165980;
    public static int res2131166004 = 2131166004;
    public static int res2131165185 = 2131165185;
    public static int res2131165246 = 2131165246;
    public static int res2131165337 = 2131165337;
    public static int res2131165222 = 2131165222;
    public static int res2131166001 = 2131166001;
    public static int res2131165983 = 2131165983;
    public static int res2131165256 = 2131165256;
    public static int res2131165978 = 2131165978;
    public static int res2131165219 = 2131165219;
    public static int res2131165212 = 2131165212;
    public static int res2131165975 = 2131165975;
    public static int res2131165187 = 2131165187;
    public static int res2131165240 = 2131165240;
    public static int res2131165196 = 2131165196;
    public static int res2131165226 = 2131165226;
    public static int res2131165215 = 2131165215;
    public static int res2131165207 = 2131165207;
    public static int res2131165972 = 2131165972;
    public static int res2131165974 = 2131165974;
    public static int res2131165184 = 2131165184;
    public static int res2131165260 = 2131165260;
    public static int res2131165241 = 2131165241;
    public static int res2131165228 = 2131165228;
    public static int res2131165210 = 2131165210;
    public static int res2131165224 = 2131165224;
    public static int res2131165186 = 2131165186;
    public static int res2131165201 = 2131165201;
    public static int res2131165234 = 2131165234;
    public static int res2131165258 = 2131165258;
    public static int res2131165193 = 2131165193;
    public static int res2131165973 = 2131165973;
    public static int res2131165243 = 2131165243;
    public static int res2131166006 = 2131166006;
    public static int res2131165217 = 2131165217;
    public static int res2131165984 = 2131165984;
    public static int res2131166005 = 2131166005;
    public static int res2131165213 = 2131165213;
    public static int res2131165218 = 2131165218;
    public static int res2131165190 = 2131165190;
    public static int res2131165262 = 2131165262;
    public static int res2131165191 = 2131165191;
    public static int res2131165197 = 2131165197;
    public static int res2131165341 = 2131165341;
    public static int res2131165194 = 2131165194;
    public static int res2131165211 = 2131165211;
    public static int res2131165203 = 2131165203;
    public static int res2131165242 = 2131165242;
    public static int res2131166000 = 2131166000;
    public static int res2131165216 = 2131165216;
    public static int res2131165274 = 2131165274;
    public static int res2131165189 = 2131165189;
    public static int res2131165254 = 2131165254;
    public static int res2131165981 = 2131165981;

    /**
     * The private constructor stops instances from being made, so the fields are only reachable
     * statically.
     */
    private ResourceIds5() {
    }
}

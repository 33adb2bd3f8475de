/*
 * Int codes for why a video or share subscription failed, with 0 meaning no failure. Codes 1 to 11
 * carry the SDKVideoSubscribe prefix and 12 to 17 the SDKShareSubscribe prefix, each split into
 * Desktop and Mobile cases; fields of an interface are implicitly public static final.
 */
package us.zoom.internal.enums;

public interface SDKVideoSubscribeFailReason {
    int SDKVideoSubscribe_Fail_None = 0;
    int SDKVideoSubscribe_Fail_ViewOnly = 1;
    int SDKVideoSubscribe_Fail_NotInMeeting = 2;
    int SDKVideoSubscribe_Fail_TooFrequentCall = 3;
    int SDKVideoSubscribe_Fail_Desktop_HasSubscribe1080POr720 = 4;
    int SDKVideoSubscribe_Fail_Desktop_HasSubscribe720P = 5;
    int SDKVideoSubscribe_Fail_Desktop_HasSubscribeTwo720P = 6;
    int SDKVideoSubscribe_Fail_Desktop_HasSubscribeExceededLimit = 7;
    int SDKVideoSubscribe_Fail_Mobile_NotSupport1080P = 8;
    int SDKVideoSubscribe_Fail_Mobile_HasSubscribeShare = 9;
    int SDKVideoSubscribe_Fail_Mobile_HasSubscribe720P = 10;
    int SDKVideoSubscribe_Fail_Mobile_HasSubscribeExceededLimit = 11;
    /**
     * Share codes continue the numbering at 12 instead of restarting, so no share value collides
     * with a video value.
     */
    int SDKShareSubscribe_Fail_Desktop_HasSubscribeTwo1080POr720P = 12;
    int SDKShareSubscribe_Fail_Desktop_HasSubscribeShare = 13;
    int SDKShareSubscribe_Fail_Desktop_HasSubscribeTwoShare = 14;
    int SDKShareSubscribe_Fail_Desktop_HasSubscribeVideo1080POr720PAndOneShare = 15;
    int SDKShareSubscribe_Fail_Mobile_HasSubscribe720P = 16;
    int SDKShareSubscribe_Fail_Mobile_HasSubscribeOneShare = 17;
}

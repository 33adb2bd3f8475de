/*
 * Declares a fluent set of options, one per device, platform or client attribute, where each
 * method returns a ChainableOptions so calls can be strung together in one expression. Most
 * methods take no argument; a few take an Android Context or a caller-supplied string such as the
 * platform, client type, room type or manufacturer, and product subtype takes both.
 */
package us.zoom.video_sdk;

import android.content.Context;

public interface ChainableOptions {

    ChainableOptions withProduct();

    ChainableOptions withChannel(Context context);

    ChainableOptions withProductSubtype(Context context, String name);

    ChainableOptions withPlatform(String platform);

    ChainableOptions withFingerprint();

    ChainableOptions withClientType(String clientType);

    ChainableOptions withGpuModel();

    ChainableOptions withRoomType(String roomType);

    ChainableOptions withModel();

    ChainableOptions withManufacturer(String manufacturer);

    ChainableOptions withDeviceId();

    ChainableOptions withNeon();

    ChainableOptions withPhysicalMemory();

    ChainableOptions withFormat();

    ChainableOptions withDensity();

    ChainableOptions withCountry();

    ChainableOptions withOsVersion();

    ChainableOptions withLanguage();

    ChainableOptions withProcessorCount();

    ChainableOptions withDisplaySize();

    ChainableOptions withBuildManufacturer();

    ChainableOptions withScreenCategory();

    ChainableOptions withOsName();

    ChainableOptions withMccMnc();

    ChainableOptions withCpuAbi();

    ChainableOptions withCpuModel();

    ChainableOptions withSerialNumber();

    ChainableOptions withCpuFrequency();
}

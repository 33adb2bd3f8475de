package us.zoom.core.interfaces;

/** Marker of the SDK's listener types. */
public interface IListener {
}

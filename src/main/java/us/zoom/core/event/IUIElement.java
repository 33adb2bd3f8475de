package us.zoom.core.event;

/** Marker of a UI element that an event action refers to. */
public interface IUIElement {
}

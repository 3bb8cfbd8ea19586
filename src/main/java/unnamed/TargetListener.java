/*
 * Callback interface through which an EventTarget reports events and changes to its value, maximum
 * value, ratio, text, mode, option, state and status.
 */
package unnamed;

public interface TargetListener {
    void onTargetEvent(EventTarget target);

    void onTargetUpdate(EventTarget target);

    void onValueChanged(EventTarget target, float value);

    void onModeChanged(EventTarget target, TargetMode mode);

    void onOptionChanged(EventTarget target, TargetOption option);

    void onTextChanged(EventTarget target, String text);

    void onStateChanged(EventTarget target, TargetState state);

    void onMaxValueChanged(EventTarget target, float value);

    void onStatusChanged(EventTarget target, TargetStatus status);

    void onRatioChanged(EventTarget target, float ratio);
}

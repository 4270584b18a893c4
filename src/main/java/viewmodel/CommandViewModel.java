/*
 * Wraps a kind number in a new Command and sends it through the actions EventChannel.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import events.EventChannel;

public final class CommandViewModel extends ViewModel {
    public final EventChannel actions = new EventChannel();

    public final void post(int kind) {
        final Command command = new Command(kind);
        actions.send(command);
    }
}

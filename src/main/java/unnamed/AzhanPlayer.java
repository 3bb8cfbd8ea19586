package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * What a client bound to the azan service may ask of it, in the form an AIDL interface takes:
 * whether the azan is playing, stop it, and that a prayer's sound mode was changed.
 */
public interface AzhanPlayer extends IInterface {

    boolean isPlaying() throws RemoteException;

    void stop() throws RemoteException;

    void onSoundModeChanged(String key) throws RemoteException;

    /**
     * The service's side. The service runs in the app's own process, so a client gets the very
     * object back from asInterface.
     */
    abstract class Stub extends Binder implements AzhanPlayer {
        private static final String DESCRIPTOR = "unnamed.AzhanPlayer";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AzhanPlayer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof AzhanPlayer ? (AzhanPlayer) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

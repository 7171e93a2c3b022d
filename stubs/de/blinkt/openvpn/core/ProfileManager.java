// Stand-in for the VPN engine's profile store (not part of this tree): it holds no profiles.
package de.blinkt.openvpn.core;

import android.content.Context;

public class ProfileManager {
    private static final ProfileManager instance = new ProfileManager();

    public static ProfileManager getInstance(Context context) {
        return instance;
    }
}

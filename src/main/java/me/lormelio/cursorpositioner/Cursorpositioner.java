package me.lormelio.cursorpositioner;

import net.fabricmc.api.ModInitializer;

public class Cursorpositioner implements ModInitializer {
    /**
     * Does nothing on the common side; all behaviour is registered in CursorpositionerClient.
     */
    @Override
    public void onInitialize() {
        // Client-only gameplay logic lives in CursorpositionerClient (runs on client).
    }
}

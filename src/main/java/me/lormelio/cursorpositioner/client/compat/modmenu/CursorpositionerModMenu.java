/*
 * Registers CursorpositionerConfigScreen as the mod's config screen for Mod Menu. The constructor
 * reference receives the screen Mod Menu passes in, which becomes the parent to return to.
 */
package me.lormelio.cursorpositioner.client.compat.modmenu;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.lormelio.cursorpositioner.client.gui.CursorpositionerConfigScreen;

public class CursorpositionerModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return CursorpositionerConfigScreen::new;
    }
}

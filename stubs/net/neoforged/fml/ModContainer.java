// Stand-in for NeoForge's ModContainer: the loaded mod, handed to its constructor.
package net.neoforged.fml;

public class ModContainer {
    private final String modId;
    public ModContainer(String modId) { this.modId = modId; }
}

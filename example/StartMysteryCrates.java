// The start: loads Mystery Crates into the stand-in host, places the five crates in a level and prints what the game shows.
import com.prinevex.mysterycrates.MysteryCrates;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModLoader;

public class StartMysteryCrates {
    public static void main(String[] args) throws Exception {
        // Loading the mod first fills the registries that every loop below reads.
        ModLoader.load(MysteryCrates.class);

        ServerLevel level = new ServerLevel();
        int x = 0;
        // Every registered block is placed, not just this mod's; only the item loop filters by
        // namespace.
        for (ResourceLocation id : BuiltInRegistries.BLOCK.keySet()) {
            Block block = BuiltInRegistries.BLOCK.get(id);
            // Blocks go two apart along x at height 64, so the first three land at x 0, 2 and 4.
            BlockPos pos = new BlockPos(x, 64, 0);
            x += 2;
            level.setBlockAndUpdate(pos, block.defaultBlockState());
            // The printout reads the block entity now at the position and turns its type back into
            // a registry id, so each placed block is expected to have one.
            System.out.printf("block %s \"%s\" placed at %d,%d,%d with block entity %s%n", id, block.getName().getString(),
                    pos.x(), pos.y(), pos.z(), BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(level.getBlockEntity(pos).getType()));
        }
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            if (id.getNamespace().equals(MysteryCrates.MODID)) {
                Item item = BuiltInRegistries.ITEM.get(id);
                // Rarity is read from a fresh one-item stack of the item.
                System.out.printf("item %s \"%s\" (%s)%n", id, item.getDescription().getString(), new ItemStack(item).getRarity());
            }
        }
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath(MysteryCrates.MODID, "mystery_crates"));
        System.out.printf("creative tab \"%s\", icon \"%s\"%n", tab.getDisplayName().getString(), tab.getIconItem().getHoverName().getString());
        // Numbering starts at 1 and %2d pads it to two characters, so entries 9 and 10 line up.
        int position = 1;
        for (ItemStack stack : tab.getDisplayItems()) {
            System.out.printf("  %2d. %s%n", position++, stack.getHoverName().getString());
        }
    }
}

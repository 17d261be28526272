package com.prinevex.mysterycrates.crates.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BasicKey extends Item {

    public BasicKey(Properties pProperties) {

        // Fixes the stack size at 64, whatever size the properties were given.
        super(pProperties.stacksTo(64));
    }

    public int getMaxStackSize(ItemStack stack) {
        return 64;
    }
}

/*
 * Stores ArkobiCoins as one long count in a data component on a single unstackable bag, instead of
 * as item stacks. The static helpers read, clamp, add and withdraw that count, and the interaction
 * methods move coins through them. Right-clicking in the world pulls every coin out of the
 * inventory into the bag. Crouching while right-clicking pours the bag back out into stacks.
 * Inside inventory screens, left and right clicks with the bag on the cursor or under it move
 * coins in and out. The tooltip and the enchantment glint show the stored total.
 */
package com.prinevex.mysterycrates.crates.items;

import com.prinevex.mysterycrates.crates.InitDataComponents;
import com.prinevex.mysterycrates.crates.InitItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ArkobiBagItem extends Item {

    public ArkobiBagItem(Properties properties) {
        // Every new bag starts with a stored count of zero and cannot stack. Stacking is blocked
        // because the count is kept per stack, and the click handlers refuse to work on stacks of
        // more than one.
        super(properties.stacksTo(1).component(InitDataComponents.STORED_ARKOBIS.get(), 0L));
    }

    public static long getStoredArkobis(ItemStack stack) {
        // The component is null when it is missing from the stack, so this falls back to zero
        // rather than unboxing null.
        Long stored = stack.get(InitDataComponents.STORED_ARKOBIS.get());
        return stored != null ? stored : 0L;
    }

    public static void setStoredArkobis(ItemStack stack, long amount) {
        // Negative totals are clamped to zero, so the stored count never goes below zero.
        stack.set(InitDataComponents.STORED_ARKOBIS.get(), Math.max(0, amount));
    }

    public static void addArkobis(ItemStack stack, long amount) {
        setStoredArkobis(stack, getStoredArkobis(stack) + amount);
    }

    /**
     * Withdraws as much of maxAmount as is stored and returns the amount actually removed. For
     * example, with 100 stored and maxAmount 64 it returns 64 and leaves 36; with 20 stored it
     * returns 20 and leaves 0.
     */
    public static long extractArkobis(ItemStack stack, long maxAmount) {
        long stored = getStoredArkobis(stack);
        long extracted = Math.min(stored, maxAmount);
        setStoredArkobis(stack, stored - extracted);
        return extracted;
    }

    // ---------------------------------------------------------------------
    // LÓGICA PRINCIPAL (Uso de las teclas)
    // ---------------------------------------------------------------------
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack bagStack = player.getItemInHand(hand);

        if (player.isCrouching()) {
            // SHIFT + CLICK DERECHO: Extraer Arkobis
            int totalExtracted = 0;

            // Only the 36 main inventory and hotbar slots receive coins, while collection below
            // scans the whole container. The slots are filled in index order.
            for (int i = 0; i < Inventory.INVENTORY_SIZE; i++) {
                ItemStack invStack = player.getInventory().getItem(i);
                // The stored count is read again on each pass because earlier slots have already
                // drawn from it.
                long currentStored = getStoredArkobis(bagStack);

                if (currentStored <= 0) break; // Ya no tenemos más Arkobis para soltar

                if (invStack.isEmpty()) {
                    // An empty slot takes up to one default stack. For example, 150 stored fills
                    // empty slots with 64, 64 and then 22, and the next pass stops at the break.
                    int toExtract = (int) Math.min(currentStored, DEFAULT_MAX_STACK_SIZE);
                    extractArkobis(bagStack, toExtract);
                    player.getInventory().setItem(i, new ItemStack(InitItems.ARKOBICOIN.get(), toExtract));
                    totalExtracted += toExtract;
                } else if (invStack.is(InitItems.ARKOBICOIN.get()) && invStack.getCount() < DEFAULT_MAX_STACK_SIZE) {
                    // This tops up a partial coin stack. For example, a stack of 40 has room for
                    // 24, so with 10 stored only 10 move, and with 100 stored 24 move.
                    int spaceLeft = DEFAULT_MAX_STACK_SIZE - invStack.getCount();
                    int toExtract = (int) Math.min(currentStored, spaceLeft);
                    extractArkobis(bagStack, toExtract);
                    invStack.grow(toExtract);
                    totalExtracted += toExtract;
                }
            }

            // If every slot is full or holds other items, nothing moves and the empty-bag message
            // is shown, even when coins remain stored.
            if (totalExtracted > 0) {
                player.displayClientMessage(Component.translatable("text.mysterycrates.bag_extracted", totalExtracted).withStyle(ChatFormatting.GOLD), true);
                playRemoveSound(player);
            } else {
                player.displayClientMessage(Component.translatable("text.mysterycrates.bag_empty").withStyle(ChatFormatting.RED), true);
            }

        } else {
            // CLICK DERECHO SIMPLE: Recolectar TODOS los ArkobiCoins del inventario
            if (!level.isClientSide) {
                long totalCollected = 0;

                // This covers every slot of the player inventory, armor and offhand included, and
                // removes each coin stack completely.
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    ItemStack invStack = player.getInventory().getItem(i);

                    if (!invStack.isEmpty() && invStack.is(InitItems.ARKOBICOIN.get())) {
                        totalCollected += invStack.getCount();
                        player.getInventory().setItem(i, ItemStack.EMPTY);
                    }
                }

                if (totalCollected > 0) {
                    addArkobis(bagStack, totalCollected);
                    player.displayClientMessage(Component.translatable("text.mysterycrates.bag_collected", totalCollected).withStyle(ChatFormatting.GREEN), true);
                    // Passing null as the player sends the sound to everyone nearby, including the
                    // user, because this branch runs only on the server.
                    level.playSound(null, player.blockPosition(), SoundEvents.BUNDLE_INSERT, SoundSource.PLAYERS, 1f, 1f);
                } else {
                    player.displayClientMessage(Component.translatable("text.mysterycrates.bag_no_arkobis").withStyle(ChatFormatting.YELLOW), true);
                }
            }
        }

        // The holder is SUCCESS on the client, so the arm swings, and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(bagStack, level.isClientSide);
    }

    // ---------------------------------------------------------------------
    // MOUSE INTERACCIONES (Drag & Drop en Inventario)
    // ---------------------------------------------------------------------

    // Interacción: la bolsa en el cursor SOBRE otro slot
    @Override
    public boolean overrideStackedOnOther(ItemStack bagStack, Slot slot, ClickAction action, Player player) {
        // A stacked bag would share one stored count between several bags, so returning false lets
        // normal click handling take over.
        if (bagStack.getCount() != 1) return false; // No se puede meter en bolsas apiladas

        ItemStack slotStack = slot.getItem();

        if (action == ClickAction.PRIMARY) {
            // Click Izquierdo: Meter ArkobiCoins
            if (!slotStack.isEmpty() && slotStack.is(InitItems.ARKOBICOIN.get())) {
                // The whole coin stack in the slot is absorbed, whatever its size.
                addArkobis(bagStack, slotStack.getCount());
                slot.set(ItemStack.EMPTY);
                playInsertSound(player);
                return true;
            }

        } else if (action == ClickAction.SECONDARY) {
            // Click Derecho: Sacar ArkobiCoins
            if (slotStack.isEmpty() && slot.mayPlace(new ItemStack(InitItems.ARKOBICOIN.get()))) {
                // Right clicking an empty slot that takes coins puts out at most one full stack of 64.
                long stored = getStoredArkobis(bagStack);
                if (stored > 0) {
                    int toExtract = (int) Math.min(stored, DEFAULT_MAX_STACK_SIZE);
                    extractArkobis(bagStack, toExtract);
                    slot.set(new ItemStack(InitItems.ARKOBICOIN.get(), toExtract));
                    playRemoveSound(player);
                    return true;
                }
            } else if (slotStack.is(InitItems.ARKOBICOIN.get()) && slotStack.getCount() < DEFAULT_MAX_STACK_SIZE && slot.mayPlace(slotStack)) {
                long stored = getStoredArkobis(bagStack);
                if (stored > 0) {
                    int spaceLeft = DEFAULT_MAX_STACK_SIZE - slotStack.getCount();
                    int toExtract = (int) Math.min(stored, spaceLeft);
                    extractArkobis(bagStack, toExtract);
                    slotStack.grow(toExtract);
                    playRemoveSound(player);
                    return true;
                }
            }
        }
        // Returning false for every unhandled case leaves the click to normal slot behaviour.
        return false;
    }

    // Interacción: Otro item sobre MI bolsa (inverso)
    @Override
    public boolean overrideOtherStackedOnMe(ItemStack bagStack, ItemStack otherStack, Slot slot, ClickAction action, Player player, SlotAccess slotAccess) {
        if (bagStack.getCount() != 1) return false;

        if (action == ClickAction.PRIMARY) {
            // Here otherStack is the stack carried on the cursor and slotAccess writes back to the
            // cursor. Left-clicking coins onto the bag empties the cursor into the bag.
            if (!otherStack.isEmpty() && otherStack.is(InitItems.ARKOBICOIN.get())) {
                addArkobis(bagStack, otherStack.getCount());
                slotAccess.set(ItemStack.EMPTY);
                playInsertSound(player);
                return true;
            }
        } else if (action == ClickAction.SECONDARY) {
            // Right-clicking the bag with an empty cursor puts up to 64 stored coins onto the
            // cursor. A cursor that is not empty is ignored.
            if (otherStack.isEmpty()) {
                long stored = getStoredArkobis(bagStack);
                if (stored > 0) {
                    int toExtract = (int) Math.min(stored, DEFAULT_MAX_STACK_SIZE);
                    extractArkobis(bagStack, toExtract);
                    slotAccess.set(new ItemStack(InitItems.ARKOBICOIN.get(), toExtract)); // Actualiza el item que tienes en el cursor
                    playRemoveSound(player);
                    return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------------
    // VISUALES
    // ---------------------------------------------------------------------

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        tooltipComponents.add(Component.translatable("text.mysterycrates.bag_stored", getStoredArkobis(stack)).withStyle(ChatFormatting.GOLD));
        tooltipComponents.add(Component.empty());
        tooltipComponents.add(Component.translatable("text.mysterycrates.bag_usage_title").withStyle(ChatFormatting.YELLOW));
        tooltipComponents.add(Component.translatable("text.mysterycrates.bag_usage_collect").withStyle(ChatFormatting.GRAY));
        tooltipComponents.add(Component.translatable("text.mysterycrates.bag_usage_extract").withStyle(ChatFormatting.GRAY));
        tooltipComponents.add(Component.translatable("text.mysterycrates.bag_usage_inventory").withStyle(ChatFormatting.GRAY));
        tooltipComponents.add(Component.translatable("text.mysterycrates.bag_usage_inv_left").withStyle(ChatFormatting.GRAY));
        tooltipComponents.add(Component.translatable("text.mysterycrates.bag_usage_inv_right").withStyle(ChatFormatting.GRAY));
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // Any stored coins give the bag the enchantment glint. An empty bag has none.
        return getStoredArkobis(stack) > 0;
    }

    // Sonidos reutilizables
    private void playInsertSound(Player player) {
        // The pitch is randomised between 0.8 and 1.2 so repeated clicks sound less uniform.
        player.playSound(SoundEvents.BUNDLE_INSERT, 0.8f, 0.8f + player.level().getRandom().nextFloat() * 0.4f);
    }

    private void playRemoveSound(Player player) {
        player.playSound(SoundEvents.BUNDLE_REMOVE_ONE, 0.8f, 0.8f + player.level().getRandom().nextFloat() * 0.4f);
    }
}

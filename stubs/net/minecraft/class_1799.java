// Stand-in for Minecraft's ItemStack: item, count and damage.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public int getCount() {
        return count;
    }

    public int getDamage() {
        return damage;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        return copy;
    }

    public class_1799 method_7971(int amount) {
        class_1799 part = method_7972();
        part.count = Math.min(amount, count);
        this.count -= part.count;
        return part;
    }

    // Creative players wear nothing out; the stack breaks when it reaches the item's max damage.
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // Applies the full amount and just removes one item on breaking; the game lets
        // enchantments reduce it and plays break effects.
        if (item.getMaxDamage() <= 0 || entity.method_56992()) {
            return;
        }
        damage += amount;
        if (damage >= item.getMaxDamage()) {
            method_7934(1);
        }
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item;
    }
}

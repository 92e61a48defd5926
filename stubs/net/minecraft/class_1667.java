// Stand-in for Minecraft's ArrowEntity, holding what its projectile superclasses give it. tick() moves it
// by its velocity with arrow gravity; the first living entity (not its owner) or non-air block on its
// path is hit, and then it stops.
package net.minecraft;

public class class_1667 extends class_1297 {
    private class_1297 owner;
    private boolean critical;
    private boolean stopped;

    public class_1667(class_1299<? extends class_1667> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    public class_1297 getOwner() {
        return owner;
    }

    public void method_7439(boolean critical) {
        this.critical = critical;
    }

    public boolean isCritical() {
        return critical;
    }

    public boolean hasStopped() {
        return stopped;
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double x = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        double y = -Math.sin(Math.toRadians(pitch + roll));
        double z = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        // Ignores divergence and the shooter's motion, so the shot is exact; the game adds random
        // spread and the shooter's velocity.
        double scale = speed / Math.sqrt(x * x + y * y + z * z);
        method_18800(x * scale, y * scale, z * scale);
    }

    public void method_5773() {
        if (stopped) {
            return;
        }
        class_243 v = method_18798();
        double x = method_23317();
        double y = method_23318();
        double z = method_23321();
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(v.field_1352 * v.field_1352 + v.field_1351 * v.field_1351 + v.field_1350 * v.field_1350) / 0.1));
        for (int i = 1; i <= steps; i++) {
            method_5814(x + v.field_1352 * i / steps, y + v.field_1351 * i / steps, z + v.field_1350 * i / steps);
            for (class_1297 entity : method_37908().entities) {
                if (entity instanceof class_1309 && entity != owner && contains(entity)) {
                    stopped = true;
                    method_7454(new class_3966(entity));
                    return;
                }
            }
            class_2338 pos = method_24515();
            if (!method_37908().method_8320(pos).method_26215()) {
                stopped = true;
                method_24920(new class_3965(pos));
                return;
            }
        }
        method_18800(v.field_1352 * 0.99, v.field_1351 * 0.99 - 0.05, v.field_1350 * 0.99);
    }

    private boolean contains(class_1297 entity) {
        class_4048 size = entity.getType().dimensions();
        return Math.abs(method_23317() - entity.method_23317()) <= size.width() / 2
                && Math.abs(method_23321() - entity.method_23321()) <= size.width() / 2
                && method_23318() >= entity.method_23318() && method_23318() <= entity.method_23318() + size.height();
    }

    /**
     * Empty here, whereas the game's arrow damages the entity it hits.
     */
    protected void method_7454(class_3966 entityHitResult) {
    }

    /**
     * Empty here, whereas the game's arrow sticks in the block.
     */
    protected void method_24920(class_3965 blockHitResult) {
    }

    protected class_1799 method_7445() {
        return new class_1799(class_1802.field_8107);
    }
}

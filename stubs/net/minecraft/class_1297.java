// Stand-in for Minecraft's entity.
package net.minecraft;

public class class_1297 {
    public float yaw;
    public float headYaw;

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        // Stores any yaw; Minecraft discards non-finite.
        this.yaw = yaw;
    }

    public void method_5847(float headYaw) {
        this.headYaw = headYaw;
    }
}

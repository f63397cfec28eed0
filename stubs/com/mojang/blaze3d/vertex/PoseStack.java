package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** Stand-in for Minecraft's PoseStack: a stack of JOML matrices, transforms applied to the top. */
public class PoseStack {

    /**
     * Holds only pose matrices; Minecraft's PoseStack entries also carry a normal matrix.
     */
    private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));

    public void m_85836_() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_85837_(double x, double y, double z) {
        m_252880_((float) x, (float) y, (float) z);
    }

    public void m_252880_(float x, float y, float z) {
        poses.peek().translate(x, y, z);
    }

    public void m_85841_(float x, float y, float z) {
        poses.peek().scale(x, y, z);
    }

    public void m_252781_(Quaternionf rotation) {
        poses.peek().rotate(rotation);
    }

    public void m_252931_(Matrix4f matrix) {
        poses.peek().mul(matrix);
    }

    public Matrix4f top() {
        return poses.peek();
    }

    public int depth() {
        return poses.size();
    }
}

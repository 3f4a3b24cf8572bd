package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class UserBean {
    private int gender;
    private int age;
    /**
     * A height of 170 gives a stride of 71 cm: 170 × 0.415 = 70.55, which rounds to 71. A height
     * of zero or less gives 75.
     */
    private int height;
    private int weight;
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getWeight() { return weight; }
    public void setWeight(int weight) { this.weight = weight; }
    /** Stride in cm, from the height (about 0.415 of it); 75 while no height is known. */
    public int getStepDistance() { return height > 0 ? Math.round(height * 0.415f) : 75; }
}

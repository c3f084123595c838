package com.cydatix.monanngon.nauanngon.event;

/**
 * Click vao danh sach loai mon an
 */
public class ClickAllCategory {
}

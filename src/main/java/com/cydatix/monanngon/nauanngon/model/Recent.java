package com.cydatix.monanngon.nauanngon.model;

import androidx.room.Entity;

/**
 * A post read before, a row of the Recent table.
 */
@Entity
public class Recent extends Post {
}

package com.cydatix.monanngon.nauanngon.model;

import androidx.room.Entity;

/**
 * A liked post, a row of the Favorite table.
 */
@Entity
public class Favorite extends Post {
}

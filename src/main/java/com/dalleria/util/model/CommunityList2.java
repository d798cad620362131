/*
 * Expiring list of Community2 items with lookup and removal by id; in both, the first matching
 * item wins.
 */
package com.dalleria.util.model;

public class CommunityList2 extends dk.taltaren.lists.ExpiringArrayList {

   public CommunityList2() {

   }

   public CommunityList2(CommunityList2 communities) {
      setItems(communities);
   }

   public Community2 findById(long id) {
      // The cast assumes every element is a Community2; any other element type raises
      // ClassCastException during the loop.
      for (Community2 community : (Iterable<Community2>) this) {
         if (community.getId() == id)
            return community;
      }
      return null;
   }

   public boolean removeById(long id) {
      // The int id is widened to long for the comparison.
      for (Community2 community : (Iterable<Community2>) this) {
         if (community.getId() == id) {
            // Returning right after the removal means at most one matching item is removed per
            // call.
            remove(community);
            return true;
         }
      }
      return false;
   }
}

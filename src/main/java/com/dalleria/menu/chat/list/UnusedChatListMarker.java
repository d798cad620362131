package com.dalleria.menu.chat.list;

/**
 * Has no members and no behaviour.
 */
class UnusedChatListMarker {}

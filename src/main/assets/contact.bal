# Contact: one button filling the panel it is loaded into (contact.java loads it once per way of contact)
btncontact3|Button|btncontact3||

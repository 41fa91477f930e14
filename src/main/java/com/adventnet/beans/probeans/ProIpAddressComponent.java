package com.adventnet.beans.probeans;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.event.EventListenerList;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
* This class will produce an IpAddress component which is similar to the IPFIELD of Win OS.
* It consists of four text fields with separator between them.It will take only numbers and '*' as input values
*/

public class ProIpAddressComponent extends JPanel implements FocusListener,ActionListener,KeyListener 
{

	/**
	 * Set when the last allowed digit is typed and cleared once focus has moved.
	 */
	private boolean tab = false;

	/**
	* TextFIeld.
	*/
	private JTextField jt1 ;

	/**
	* TextFIeld.
	*/
	private JTextField jt2 ;

	/**
	* TextFIeld.
	*/
	private JTextField jt3 ;

	/**
	* TextFIeld.
	*/
	private JTextField jt4;

	private int y = 0;
	
	/**
	* This is used to restrict the input to the text fields.
	* It will allow only digits, '*' and '.' as input values.
	*/
	public String validValues = "0123456789*.";

	/**
	* This will hold the current length of the text field.
	*/
	private int length = 0;

	
	private JLabel jLabel1 = null;
	
	private JLabel jLabel2 = null;

	private JLabel jLabel3 = null;

	private boolean inst = false;
	
	/**
	* This is used for the GridbagLayout functionality
	*/
	private GridBagConstraints cons = new GridBagConstraints();
	private Insets inset; 

	/**
	 * Upper bound for each field. Its digit count also sets the field length: 3 for 255.
	 */
	private int maxValue = 255;
	/**
	* 
	* Creates a IpAddressComponent which is similar to that of IPFIELD of WIN OS
	* Consists of four textfields separated with three separators.
	*/
	public ProIpAddressComponent()
	{
		// Each field needs its own document. The documents find their field by comparing against
		// owner.jt1 to jt4.
		this.jt1 =new  JTextField(new IpTextDocument(this),"0",3);
		this.jt2 =new  JTextField(new IpTextDocument(this),"0",3);
		this.jt3 =new  JTextField(new IpTextDocument(this),"0",3);
		this.jt4 =new  JTextField(new IpTextDocument(this),"0",3);
	
		
		jLabel1 = new JLabel();
		
		jLabel2 = new JLabel();

		jLabel3 = new JLabel();
		
		this.jt1.selectAll();
		this.jt1.requestFocus();
		// jt4 gets no next component, which stops forward focus moves at the last field.
		this.jt1.setNextFocusableComponent(jt2);
		this.jt2.setNextFocusableComponent(jt3);
		this.jt3.setNextFocusableComponent(jt4);

		setLayout(new GridBagLayout());
		
		// Fields sit in columns 0, 2, 4 and 6 and separators in 1, 3 and 5. gridx, not the order
		// of add, sets the position.
		int x = 1;
		inset = new Insets(0,0,0,0);
		setConstraints(x,0,1,1,0.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,inset,0,0);

		
		add(jLabel1,cons);

		x = 5;
		inset = new Insets(0,0,0,0);
		setConstraints(x,0,1,1,0.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,inset,0,0);
		add(jLabel2,cons);

		x = 3;
		inset = new Insets(0,0,0,0);
		setConstraints(x,0,1,1,0.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,inset,0,0);
		add(jLabel3,cons);

		x = 0;
		inset = new Insets(0,0,0,0);
		// Only the fields take extra space; separator labels keep their preferred size.
		setConstraints(x,0,1,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,inset,0,0);
		add(jt1,cons);

		x = 2;
		inset = new Insets(0,0,0,0);
		setConstraints(x,0,1,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,inset,0,0);
		add(jt2,cons);

		x=4;
		inset = new Insets(0,0,0,0);
		setConstraints(x,0,1,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,inset,0,0);
		add(jt3,cons);
		
		x=6;
		inset = new Insets(0,0,0,0);
		setConstraints(x,0,1,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,inset,0,0);
		add(jt4,cons);
		
		// getText and setText both use this label text as the separator.
		setSeparator(".");
		
		setOpaque(true);
		setBackground(new Color(255,255,255));
		// A zero-width border, so neither the panel nor its children draw an outline.
		setBorderToAllComponents(new LineBorder(new Color(255,255,255),0));
		setTextHorizontalAlignment(JTextField.CENTER);
				
		this.setSize(225,52);
		
		jt1.addFocusListener(this);
		jt2.addFocusListener(this);
		jt3.addFocusListener(this);
		jt4.addFocusListener(this);
		
		jt1.addActionListener(this);
		jt2.addActionListener(this);
		jt3.addActionListener(this);
		jt4.addActionListener(this);
		
		jt1.addKeyListener(this);
		jt2.addKeyListener(this);
		jt3.addKeyListener(this);
		jt4.addKeyListener(this);
		
		this.setVisible(true);
		
	
	}
	
	/**
	* This will set whether the component should be opaque or not for all the 
	* components associated with this component
	* @param opaque Whether this component should be opaque	
	*/
	public void setOpaque(boolean opaque)
	{
		super.setOpaque(opaque);
		// Superclass construction calls this override before the text fields exist. The child
		// fields are then skipped and only the panel is updated.
		if(jt1 != null)
		{
			this.jt1.setOpaque(opaque);
			this.jt2.setOpaque(opaque);
			this.jt3.setOpaque(opaque);
			this.jt4.setOpaque(opaque);
			jLabel1.setOpaque(opaque);
			jLabel2.setOpaque(opaque);
			jLabel3.setOpaque(opaque);
		}
	}

	/**
	* This will return whether this component is opaque or not
	* @return boolean 
	*/
	public boolean isOpaque()
	{
		return super.isOpaque();	
	}

	/**
	* This will set Forground color for all the 
	* components associated with this component
	* @param color Color
	*/
	public void setForeground(Color color)
	{	
		super.setForeground(color);
		if(jt1 != null)
		{	
			this.jt1.setForeground(color);
			this.jt2.setForeground(color);
			this.jt3.setForeground(color);
			this.jt4.setForeground(color);
			jLabel1.setForeground(color);
			jLabel2.setForeground(color);
			jLabel3.setForeground(color);
		}
	}
	
	/**
	* This will return foreground color of this component
	* @return Color
	*/
	public Color getForeground()
	{
		return super.getForeground();
	
	}

	/**
	* This will set BackGround color for all the 
	* components associated with this component
	* @param color Color
	*/
	public void setBackground(Color color)
	{
		super.setBackground(color);	
		if(jt1 != null)
		{	
			this.jt1.setBackground(color);
			this.jt2.setBackground(color);
			this.jt3.setBackground(color);
			this.jt4.setBackground(color);
			jLabel1.setBackground(color);
			jLabel2.setBackground(color);
			jLabel3.setBackground(color);
		}	
	}
	
	/**
	* This will return BackGround color of this component
	* @return Color
	*/
	public Color getBackground()
	{
		return super.getBackground();
	}

	/**
	* This will set border for all the 
	* components associated with this component
	* @param border Border
	*/
	private void setBorderToAllComponents(Border border)
	{
		setBorder(border);
		if(jt1 != null)
		{	
			this.jt1.setBorder(border);
			this.jt2.setBorder(border);
			this.jt3.setBorder(border);
			this.jt4.setBorder(border);
			jLabel1.setBorder(border);
			jLabel2.setBorder(border);
			jLabel3.setBorder(border);
		}
	}
	
	/**
	* Sets the position of the text inside the textfileds of this component
	* @param alignment Alignment	 
	*/
	public void setTextHorizontalAlignment(int alignment)
	{
		this.jt1.setHorizontalAlignment(alignment);
		this.jt2.setHorizontalAlignment(alignment);
		this.jt3.setHorizontalAlignment(alignment);
		this.jt4.setHorizontalAlignment(alignment);

	}
	/**
	* This will return the text alignment property of the textfields.
	*/
	public int getTextHorizontalAlignment()
	{
		return this.jt1.getHorizontalAlignment();
	}

	/**
	* Sets the seperator specified to the labels of this component.
	*/
	private void setSeparator(String newSeparator)
	{
		
		jLabel1.setText(newSeparator);
		jLabel2.setText(newSeparator);
		jLabel3.setText(newSeparator);
	}

	/**
	* Returns the current seperator of the labels of this component.
	*/
	private String getSeparator()
	{
		return jLabel1.getText();
	}

	/**
	* For this method used to set the constrains property of this gridbaglayout manager.
	*/
	private void setConstraints(int newGridx, int newGridy, int newGridwidth, int newGridheight, 
								double newWeightx, double newWeighty, int newAnchor, int newFill, 
								Insets newInsets, int newIpadx, int newIpady )
	{
		cons.gridx = newGridx;
		cons.gridy = newGridy;
		cons.gridwidth = newGridwidth;
		cons.gridheight = newGridheight;
		cons.weightx = newWeightx;
		cons.weighty =newWeighty;
		cons.anchor = newAnchor;
		cons.fill = newFill;
		cons.insets = newInsets;
		cons.ipadx = newIpadx;
		cons.ipady = newIpady;
		
	}

	/**
	* This will return the TextField of this component
	*/
	private JTextField getIpAddressField(int index)
	{
		if(index == 0)
			return jt1;
		if(index == 1)
			return jt2;
		if(index == 2)
			return jt3;
		if(index == 3)
			return jt4;
		return null;
	}
	
	/**
	* If the argument is true, the textfields of this component is editable;
	* or else it is not editable.
	* @param editable Is editable or not
	*/
	public void setEditable(boolean editable)
	{
		this.jt1.setEditable(editable);
		this.jt2.setEditable(editable);
		this.jt3.setEditable(editable);
		this.jt4.setEditable(editable);
	}

	/**
	* If the argument is true, the textfields of this component will be enabled.
	* If the argument is false, the textfields of this component will get disabled.
	* @param enabled Is enabled or not.
	*/				
	public void setEnabled(boolean enabled)
	{
		// Only the text fields change. The panel's own enabled flag is left as is, and isEnabled
		// reports jt1.
		this.jt1.setEnabled(enabled);
		this.jt2.setEnabled(enabled);
		this.jt3.setEnabled(enabled);
		this.jt4.setEnabled(enabled);
	}

	/**
	* Return true if the textfields of this component is enabled.
	* @return Is enabled or not
	*/			
	public boolean isEnabled()
	{
		return this.jt1.isEnabled();
	}

	/**
	* Return true if the textfileds of this component is editable.
	*@return Is editable or not
	*/			
	public boolean isEditable()
	{
		return this.jt1.isEditable();
	}

	/**
	* Returns the text of the textfields of this component in the IpAddress format.
	* @return string the IpAddress in the form of string format.
	*/
	public String getText()
	{
		
		// If any field is empty the result is "". Otherwise the four texts are joined with the
		// separator, e.g. "10.0.*.1".
		if(noEmptyString()) 
		{
			return this.jt1.getText() + getSeparator() + this.jt2.getText() + getSeparator() + this.jt3.getText() + getSeparator() + this.jt4.getText();
		}
		else 	
			return "";
	}
	
	/**
	* Sets the text specified to the textfields of this component.
	* Prints an error message when the specified string is not as per IpaddressFormat.
	* @param newString String to be sets to the text field
	*/			
	public void setText(String newString)
	{
		if(newString == null || newString.equals(""))
		{
			return;
			
		}
		StringTokenizer st = null;
		// StringTokenizer skips empty tokens, so "1..2.3.4" still yields 4 tokens. Exactly 4 are
		// required.
		st = new StringTokenizer(newString,getSeparator());
		int[] value = new int[4];
		if((st.countTokens() == 4))
		{
			try
			{
				value[0] = Integer.parseInt(this.checkSpecialCharacter((String)st.nextElement()));
				value[1] = Integer.parseInt(this.checkSpecialCharacter((String)st.nextElement()));
				value[2] = Integer.parseInt(this.checkSpecialCharacter((String)st.nextElement()));
				value[3] = Integer.parseInt(this.checkSpecialCharacter((String)st.nextElement()));
				// Values are applied only after all four parse, so a bad token leaves every field
				// unchanged.
				this.setValue(value);
			}
			catch (NumberFormatException e)
			{
				System.err.println ("Unable to parse the specified string "+newString);
			}
		}
		else
		{
			System.err.println("Specified string "+newString+" is not valid.");
		}
	}

	/**
	* Returns the value of int of this component
	* @return the values of the four fields, -1 for a field holding '*'.
	*/
	public int[] getValue()
	{
		int[] value = new int[4];
		// If any field is empty, all four values stay 0.
		if(noEmptyString())
		{		
			value[0] = new Integer(this.checkSpecialCharacter(this.jt1.getText())).intValue();
			value[1] = new Integer(this.checkSpecialCharacter(this.jt2.getText())).intValue();
			value[2] = new Integer(this.checkSpecialCharacter(this.jt3.getText())).intValue();
			value[3] = new Integer(this.checkSpecialCharacter(this.jt4.getText())).intValue();
		}
		
		return value;
	}
	
	private String checkSpecialCharacter(String newString)
	{
		// Returns -1 for "*" alone or when '*' appears after the first character. Any other text
		// is returned unchanged for parsing.
		if(newString.indexOf("*")>0)
		{
			return "-1";
		}
		else
		{
		 	if("*".equals(newString))
				return "-1";
			else
				return newString;
		}
	}
		
	/**
	* Sets the int values of this component, -1 is shown as '*'.
	* @param value 
	*/
	public void setValue(int[] value)
	{
		if((value == null) || (value.length != 4))
		{
			System.err.println("Specified value is not valid.");	
			return;
		}
		setValueFor(this.jt1,value[0]);
		setValueFor(this.jt2,value[1]);
		setValueFor(this.jt3,value[2]);
		setValueFor(this.jt4,value[3]);
		
	}
	
	private void setValueFor(JTextField destination,int value)
	{
		// -1 is the only value shown as '*'.
		if(value == -1) 
			destination.setText("*");
		else 
		{
			// The text goes through IpTextDocument, so its filters apply. For example, 300 is
			// refused as above 255 and a negative other than -1 fails on '-', leaving the field
			// empty.
			destination.setText(""+value);
		}
	}

	/**
	* returns true if all the textfields has their text values.
	*/
	private boolean noEmptyString()
	{
		if (((!this.jt1.getText().trim().equals("")) && (!this.jt2.getText().trim().equals("")) && 
		(!this.jt3.getText().trim().equals(""))) && (!this.jt4.getText().trim().equals("")))
			return true;
		else
			return false;
	}

	/**
	* This method will called whenever this component gets focus
	* @param e fires when the ProIpAddress component gets the focus
	*/
	public void focusGained(FocusEvent e) 
	{
		// A caretPosition of -1 means no pending position, and the whole field is selected.
		// Otherwise the position left by arrow or backspace navigation is applied once and then
		// cleared.
		if(caretPosition < 0)
		{	
			((JTextField)e.getSource()).selectAll();
		}
		else
		{
			((JTextField)e.getSource()).setCaretPosition(caretPosition);
			caretPosition = -1;
		}
		fireFocusEvent(e,FocusEvent.FOCUS_GAINED);
	}

	/**
	* This method will called whenever this component lost focus 
	* @param e fires when the ProIpAddress component loses the focus
	*/
	public void focusLost(FocusEvent e) 
	{
		fireFocusEvent(e,FocusEvent.FOCUS_LOST);
	}
	
	/**
	* Returns the maximum value to be allowed for each of the textfields.
	*/
	private int getMaxValue()
	{
		return this.maxValue;
	}
	
	/**
	* Sets the maxValue
	*/
	private void setMaxValue(int newValue)
	{
		this.maxValue = newValue;
	}
	
	/**
	* This method will be called when return key is pressed in any of the component
	*/
	public void actionPerformed(ActionEvent ae)
	{
		fireActionEvents(new ActionEvent(this,0,null));

	}

	/**
	* This method will be called whenever some key typed in any of the text fields
	*/
	public void keyTyped(KeyEvent e)
	{
		fireTypedKeyEvent(new KeyEvent(this,0,0,e.getKeyCode(),e.getKeyChar()));
	}
	
	/**
	 * -1 means no caret position is pending for the next field to gain focus.
	 */
	private int caretPosition = -1;

	/**
	* This method will fire whenever a key is pressed.
	*/	
    public void keyPressed(KeyEvent e)
	{
		int keyCode = e.getKeyCode();
		JTextField TF = null;

		if(keyCode == e.VK_LEFT)
		{
			TF = (JTextField)e.getSource();
			int curPos = TF.getCaretPosition();
			try
			{	
				if(curPos == 0)
				{
					if(TF == jt1)
					{
						TF.setCaretPosition(0);
					}
					else
					{
						// At position 0, the first press clears any selection. Only a press with
						// nothing selected jumps to the end of the previous field.
						if(TF.getSelectedText() != null)
						{
							TF.select(0,0);
						}
						else
						{
							if(TF == this.jt2)
							{
								caretPosition = this.jt1.getText().length();
								jt1.requestFocus();
							}
							else if(TF == this.jt3)
							{
								caretPosition = this.jt2.getText().length();
								jt2.requestFocus();
							}
							else
							{
								caretPosition = this.jt3.getText().length();
								jt3.requestFocus();
							}	
						}
					}
				}
				else
				{
					TF.setCaretPosition(curPos);
				}
			}
			catch (Exception ee)
			{
				ee.printStackTrace();
			}
		}
		else if(keyCode == e.VK_RIGHT)
		{
			TF = (JTextField)e.getSource();
            int curPos = TF.getCaretPosition();
			
			try
			{
				// The caret jumps to the start of the next field only at the end of the text with
				// nothing selected.
				if((curPos == TF.getText().length()) && (TF.getSelectedText() == null))
				{
					if(TF.getNextFocusableComponent() != null)
					{
						caretPosition =0;
						TF.getNextFocusableComponent().requestFocus();
					}
				}
				else
				{
					TF.setCaretPosition(curPos);
				}
			}
			catch(Exception eee)
			{
				eee.printStackTrace();
			}
		}
		else if(keyCode == e.VK_BACK_SPACE )
		{
			TF = (JTextField)e.getSource();
			// This handles backspace pressed in a field that was already empty. keyReleased
			// handles the press that has just emptied the field.
			if(TF.getText().length() == 0)
			{
				if(TF == this.jt2)
				{
					caretPosition = this.jt1.getText().length();
					jt1.requestFocus();

				}
				else if(TF == this.jt3)
				{
					caretPosition = this.jt2.getText().length();
					jt2.requestFocus();
				}
				else if(TF == this.jt4)
				{
					caretPosition = this.jt3.getText().length();
					jt3.requestFocus();
				}
			}
		}
		// Press, type and release are all forwarded to listeners as keyTyped calls, with this
		// component as source and id 0.
		fireTypedKeyEvent(new KeyEvent(this,0,0,e.getKeyCode(),e.getKeyChar()));

	}

	/**
	* Forwards the key event to the registered key listeners and, when backspace
	* is released in an empty field, moves the focus to the previous field.
	*/
    public void keyReleased(KeyEvent e)
	{
		fireTypedKeyEvent(new KeyEvent(this,0,0,e.getKeyCode(),e.getKeyChar()));
		
		int keyCode = e.getKeyCode();
		JTextField TF = (JTextField)e.getSource();
		// By release time the backspace has been applied, so an empty field here means the last
		// character was just deleted. Focus goes to the end of the previous field.
		if(keyCode == e.VK_BACK_SPACE )
		{
			if(TF.getText().length() == 0)
			{
				if(TF == this.jt2)
				{
					caretPosition = this.jt1.getText().length();
					jt1.requestFocus();

				}
				else if(TF == this.jt3)
				{
					caretPosition = this.jt2.getText().length();
					jt2.requestFocus();
				}
				else if(TF == this.jt4)
				{
					caretPosition = this.jt3.getText().length();
					jt3.requestFocus();
				}
			}
		}
	}

	/**
	* Fires an action event to all the actionlisteners registered for
	* this component.
	*/
	private void fireActionEvents(ActionEvent ae)
	{
		Object[] list = actionListeners.getListenerList();
		if(list == null) return ;
		// getListenerList holds class/listener pairs, so the listener sits at every odd index.
		// Each list only ever receives one listener type, which makes the cast hold.
		for(int x = 0;x<list.length;x=x+2)
		{
			((ActionListener)list[x+1]).actionPerformed(ae);
		}
	}
   
	public void fireTypedKeyEvent(KeyEvent ke)
	{
		Object[] list = keyListeners.getListenerList();
		if(list == null) return;
		for(int x = 0;x<list.length;x=x+2)
		{
			((KeyListener)list[x+1]).keyTyped(ke);
		}
	}
	
	/**
	* To post FocusEvent on the registered listeners.
	*/
	public void fireFocusEvent(FocusEvent fe,int focusId)
	{
		Object[] list = focusListeners.getListenerList();
		if(list == null) return;
		for(int x = 0;x<list.length;x=x+2)
		{
			FocusListener fl = ((FocusListener)list[x+1]);
			if(focusId == FocusEvent.FOCUS_GAINED)
			{
				// Listeners see this component as the source, not the inner text field.
				fl.focusGained(new FocusEvent(this,FocusEvent.FOCUS_GAINED));
			}
			else if(focusId == FocusEvent.FOCUS_LOST)
			{
				fl.focusLost(new FocusEvent(this,FocusEvent.FOCUS_LOST));
			}
		}
	}

	/**
	* Adds a FocusListener which is notified when any of the text fields gains or loses focus.
	*/	
	public void addFocusListener(FocusListener e)
	{
		// The null check covers calls made while the superclass constructor runs, before
		// focusListeners is assigned.
		if(focusListeners != null)
		{	
			focusListeners.add(FocusListener.class,e);
		}
	}
	
	/**
	* Removes the passed FocusListener.
	*/	
	public void removeFocusListener(FocusListener e)
	{
		if(focusListeners != null)
		{	
			focusListeners.remove(FocusListener.class,e);
		}
	}	

	/**
	* Applications can add ActionListener to this component 
	* so that it will recieve ActionEvents when the return key is pressed at any one of the text fields
	*/
	public void addActionListener(ActionListener e)
	{
		actionListeners.add(ActionListener.class,e);
	}

	/**
	* Applications can remove the passed ActionListener
	*/
	public void removeActionListener(ActionListener e)
	{
		actionListeners.remove(ActionListener.class,e);
	}

	/**
	* Applications can add KeyListener to this component 
	* so that it will recieve KeyEvents when the keys are pressed at any one of the text fields
	*/

	public void addKeyListener(KeyListener e)
	{
		keyListeners.add(KeyListener.class,e);
	}
	
	/**
	* Applications can remove the passed keyListener
	*/
	public void removeKeyListener(KeyListener e)
	{
		keyListeners.remove(KeyListener.class,e);
	}
	
	private EventListenerList actionListeners = new EventListenerList();
	private EventListenerList keyListeners = new EventListenerList();
	private EventListenerList focusListeners = new EventListenerList();
	
	public void setToolTipText(String text)
	{
		super.setToolTipText(text);
		Component[] comp = this.getComponents();
		for(int k=0;k<comp.length;k++)
		{
			((JComponent)comp[k]).setToolTipText(text);
		}
	}
	
	/**
	  	The Document to be used for inserting the values into the text fields of this component.
	  	It filters all the input made on the text field and
	  	updates the document.
	 */
	static class IpTextDocument extends PlainDocument
	{
		private final ProIpAddressComponent owner;
		
		public IpTextDocument(ProIpAddressComponent owner)
		{
			this.owner = owner;
		}

		
		/**
		  	called when insertion is made for the text in the pdocument
		*/
		public void insertString(int offs,String str,AttributeSet a) throws BadLocationException
		{
			if(str == null) return ;
			for(int i=0;i<str.length();i++)
			{
				// One character outside validValues rejects the whole string with a beep, so a
				// paste such as "1a" inserts nothing.
				if(owner.validValues.indexOf(String.valueOf(str.charAt(i)))== -1 )
				{
					Toolkit.getDefaultToolkit().beep();
                                        return;
				}
			}

			// owner.length is shared by all four documents, so it is reloaded from this document
			// before every use. remove() also changes it.
			owner.length = this.getLength();
			
			// The field holds at most as many digits as maxValue has. With 255 that is 3, so a
			// document already holding 3 characters refuses any insert and beeps. Typing over a
			// selection still works because the selection is removed first.
			if(owner.length > String.valueOf(owner.getMaxValue()).length()-1)
			{
				java.awt.Toolkit.getDefaultToolkit().beep();
				return;			
			}
			
			String text = getText(0,owner.length);
			String resultText = null;
			
			// A typed '.' is never stored. It moves focus to the next field only when this field
			// already has text, so an empty field cannot be skipped with '.'.
			if(str.equals("."))
			{
				if(text.length() >0)
                  			setNextFocus();
				return;		
			}
			else if(owner.length == 0)
			{
				resultText = str;
			}
			else
			{
				resultText = new StringBuffer(getText(0,getLength())).insert(offs,str).toString();
			}
			
			// A '*' anywhere replaces the whole field with a single "*". A '.' that arrives inside
			// a longer string, such as a paste, only moves focus and drops the text. In jt4 either
			// case keeps focus there.
			for(int x = 0;x<resultText.length();x++)
			{
				if(resultText.charAt(x) == '*')			
				{
					super.remove(0,getLength());
					super.insertString(0,"*",a);
					if(owner.jt4.getDocument() == this)
						return;
					else
					{
						setNextFocus();
						return;
					}
				}
				else if (resultText.charAt(x) == '.')
				{
					if(owner.jt4.getDocument() == this)
						return;
					else
					{
						setNextFocus();
						return;
					}
				}
			}
                       
			// The combined text is checked, not just the new character. For example, "25" plus "6"
			// gives 256, which is above 255: the key beeps, the 6 is dropped and focus moves on. A
			// paste longer than maxValue's digits is refused the same way before it is parsed.
			if(resultText.length() > String.valueOf(owner.getMaxValue()).length() || Integer.parseInt(resultText) > owner.getMaxValue())
			{
				java.awt.Toolkit.getDefaultToolkit().beep();
				setNextFocus();
				return;
			}
                        else if (owner.length == String.valueOf(owner.getMaxValue()).length()-1)
                        {
				owner.tab=true;
			}
			
			if(owner.tab)
			{
				setNextFocus();
				owner.tab=false;
			}
			
			super.insertString(offs,str,a);
			
		}

		private void setNextFocus() throws BadLocationException
		{
			JTextField jt = null;
			if(owner.jt1.getDocument() == this)
				jt =owner.jt1;
			else if(owner.jt2.getDocument() == this)
				jt = owner.jt2;
			else if(owner.jt3.getDocument() == this)
				jt = owner.jt3;
			else
				jt = owner.jt4;
			int doclen = 0;
			int seleLen =0;
			doclen = this.getLength();
			String selectedString = jt.getSelectedText();
                        if(selectedString != null)
                        {
				seleLen = selectedString.length();
                        }
			// Focus moves only when the field has a next component and the selection does not
			// cover all its text. The constructor gives jt4 no next component, so jt4 never passes
			// focus on. A fully selected field keeps focus so the user can retype it.
			if(!(jt.getNextFocusableComponent() == null || seleLen >= doclen))
			{
				jt.getNextFocusableComponent().requestFocus();
			}
			
		}
		
		/**
		    Decrements the tracked length of the owning component
		    and removes the text from the document.
		    * @param offs The offset from the start of the document
		    * @param len The number of characters to remove
		    */

		    public void remove(int offs, int len) throws BadLocationException
		    {
			// This keeps owner.length in step with deletions. The value is only trusted after
			// insertString reloads it.
			--owner.length;
			super.remove(offs,len);
		    }
	}
}
